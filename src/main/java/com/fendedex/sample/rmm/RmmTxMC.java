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

public class RmmTxMC 
{

	public static void main(String[] args) 
	{
		CLLMListener eventCallback = new CLLMListener(); 
		
		RmmTxConfig config_t = new RmmTxConfig();
		// Same port as the RmmRxMC receiver, which subscribes to this topic.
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
		txTopParms.topicName = "SAMPLE_RMM_001";
		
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
			
			for(int i =0; i<50; i++){
			
				// The pre-increment makes numbering start at 1, so messages are #1 to #50 while i
				// runs from 0 to 49.
				byte[] data = ("This is a test messages #"+ ++msgCount + " for 1st topic" ).getBytes();
				
				//Create a message object.
				RmmTxMessage rmmMsg = new RmmTxMessage();
				
				//Prepare to submit the message by initializing the message object.
				rmmMsg.msgBuf = data;
				rmmMsg.msgLen = data.length;
				
				//Submit the message.
				txTopHdl.submitMessage(rmmMsg);
				// An interrupted sleep throws, and the broad catch below turns that into the same
				// error line and leaves the loop.
				Thread.sleep(1000);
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
		
		// System.exit ends the JVM even if non-daemon threads are still running.
		System.exit(0);
	
	}

}
