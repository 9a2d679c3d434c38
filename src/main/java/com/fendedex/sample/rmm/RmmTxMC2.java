package com.fendedex.sample.rmm;

import com.ibm.llm.rmm.RmmFactory;
import com.ibm.llm.rmm.RmmTransmitter;
import com.ibm.llm.rmm.RmmTxTopic;
import com.ibm.llm.rmm.common.RmmTxMessage;
import com.ibm.llm.rmm.config.RmmTxConfig;
import com.ibm.llm.rmm.config.RmmTxTopicParameters;
import com.ibm.llm.rmm.constants.RmmLogLevelType;
import com.ibm.llm.rmm.constants.RmmTransportType;
import com.ibm.llm.rmm.exception.RmmException;

public class RmmTxMC2 
{

	public static void main(String[] args) 
	{
		CLLMListener eventCallback = new CLLMListener(); 
		
		RmmTxConfig config_t = new RmmTxConfig();
		// These instance-level callbacks are in addition to the per-topic onEvent set on the topic
		// parameters below.
		config_t.onEvent = eventCallback;
		config_t.onLogEvent = eventCallback;
		config_t.dataPort = 34343;
		config_t.logLevel	= new RmmLogLevelType(7);
		config_t.multicastInterface = "127.0.0.1";
		config_t.multicastLoop = true;
		
		
		RmmTransmitter instance_t = null;
		
		try
		{
			instance_t	= RmmFactory.initRmmTransmitter(config_t);
		} catch (RmmException e)
		{
			System.err.println ("Failed to init the transmitter instance. reason = " + e.errorCode + "\n");
			System.exit(-1);
		}
		
		RmmTxTopicParameters txTopParms = new RmmTxTopicParameters();
		txTopParms.destAddress = "239.1.2.3";
		txTopParms.transport = new RmmTransportType(1);
		txTopParms.onEvent = eventCallback;
		txTopParms.topicName = "SAMPLE_RMM_002";
		
		RmmTxTopic txTopHdl = null;
		try
		{
			txTopHdl = instance_t.createTopic(txTopParms);
		} catch (RmmException e)
		{
			System.err.println("Failed to create topic. Error code:" + e.errorCode);
			System.exit(-1);
		}
		
		int msgCount = 0;
			
		try
		{
			
			for(int i =0; i<100000; i++){
			
				// ++msgCount gives #1 when i is 0, so the message number is always one ahead of
				// the i printed after the submit.
				byte[] data = ("This is a test messages #"+ ++msgCount + " for 2nd topic" ).getBytes();
				
				//Create a message object.
				RmmTxMessage rmmMsg = new RmmTxMessage();
				
				//Prepare to submit the message by initializing the message object.
				rmmMsg.msgBuf = data;
				rmmMsg.msgLen = data.length;
				rmmMsg.dontBatch = true;
				//Submit the message.
				txTopHdl.submitMessage(rmmMsg);
				System.out.println("msg #" + i + " sent");
				// Any exception, including an interrupted sleep, leaves the loop and goes straight
				// to shutdown.
				Thread.sleep(1000);
				
				//Flush the message buffer every tenth message.
				if(i%10 ==1)
				{
					// i % 10 == 1 holds for i = 1, 11, 21 and so on, so a flush follows the 2nd,
					// 12th, 22nd message, and so on.
					txTopHdl.flushMessageBuffer();
				}
			}
		}
		catch (Exception e) 
		{
			System.err.println("ERROR: Failed to submit message.");
		}

		try
		{
			//CLose the tx topic.
			txTopHdl.closeTopic(1000);
					
			instance_t.stopTransmitter(1000);
		}
		catch (RmmException e)
		{
			System.err.println("ERROR: Failed to stop the transmietter. | Error code:" + e.errorCode);
			System.exit(-1);
		}
		
		System.exit(0);
	
	}

}
