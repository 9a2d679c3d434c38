/*
 * Runs a multicast receiver on the loopback interface and joins group 239.1.2.3. It subscribes to
 * two topics, and one shared CLLMListener prints the messages from both. The main thread then
 * blocks on standard input; once a line is read, both topics are closed and then the receiver is
 * stopped. Any setup failure prints the library error code and exits with status -1, so each later
 * step can rely on the handles set before it.
 */
package com.fendedex.sample.rmm;

import com.ibm.llm.rmm.RmmFactory;
import com.ibm.llm.rmm.RmmReceiver;
import com.ibm.llm.rmm.RmmRxTopic;
import com.ibm.llm.rmm.config.RmmRxConfig;
import com.ibm.llm.rmm.config.RmmRxTopicParameters;
import com.ibm.llm.rmm.constants.RmmLogLevelType;
import com.ibm.llm.rmm.exception.RmmException;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RmmRxMC 
{

	
	public static void main(String[] args) 
	{
		CLLMListener eventCallback = new CLLMListener();
		
		//Create the configuration object
		RmmRxConfig config_r = new RmmRxConfig();

		config_r.multicastInterface = "127.0.0.1";
		// Loopback delivery lets this receiver get datagrams sent by the transmitter samples
		// running on the same host.
		config_r.multicastLoop = true;
		// Same data port as RmmTxMC and RmmTxMC2 use.
		config_r.dataPort = 34343;
		config_r.instanceName = "MyRmmRxInstance";
		config_r.logLevel = new RmmLogLevelType(8);

		
		// Initialize the receiver instance with configuration object.
		RmmReceiver instance_r =  null;
		
		try
		{
			instance_r =  RmmFactory.initRmmReceiver(config_r);
		}
		catch(RmmException rmmExp)
		{
			System.err.println("failed to init the receiver instance. Reason: " + rmmExp.errorCode);
			System.exit(-1);
		}
		
		
		try
		{
			// Same group address that both transmitter samples use as their topic destAddress.
			instance_r.joinMulticastGroup("239.1.2.3");
		}
		catch (RmmException e)
		{
			System.err.println("Failed to join multicast group. Error Code:" + e.errorCode);
			System.exit(-1);
		}
		
		
		RmmRxTopicParameters rxTopParms = new RmmRxTopicParameters();
		// Only the message and event callbacks are set here, so CLLMListener's log callback is not
		// registered by this receiver.
		rxTopParms.onMessage = eventCallback;
		rxTopParms.onEvent = eventCallback;
		rxTopParms.topicName = "SAMPLE_RMM_001";

		RmmRxTopicParameters rxTopParms2 = new RmmRxTopicParameters();
		rxTopParms2.onMessage = eventCallback;
		rxTopParms2.onEvent = eventCallback;
		rxTopParms2.topicName = "SAMPLE_RMM_002";
		

		RmmRxTopic rxTopHdl = null;
		try
		{
			rxTopHdl = instance_r.createTopic(rxTopParms);
		} catch (RmmException e)
		{
			System.err.println("Failed to create topic. Error code:" + e.errorCode);
			System.exit(-1);
		}

		RmmRxTopic rxTopHdl2 = null;
		try
		{
			rxTopHdl2 = instance_r.createTopic(rxTopParms2);
		} catch (RmmException e)
		{
			System.err.println("Failed to create topic. Error code:" + e.errorCode);
			System.exit(-1);
		}

		
		System.out.println("***Press any key to stop Receiving messages and end execution");
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		        
		try
		{
			// readLine returns on Enter or at end of input, not on a single key press; until then,
			// messages keep arriving on the library's callbacks.
			br.readLine();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		// Topics are closed before the receiver is stopped. If a close throws, the remaining steps
		// are skipped and only the stack trace is printed.
		try
		{
			//Close the Rx Topic.		
			rxTopHdl.closeTopic();
			rxTopHdl2.closeTopic();

			//Stop the Rx instance. 
			instance_r.stopReceiver();
		}
		catch (RmmException e) 
		{
			e.printStackTrace();
		}

		System.out.println("***Sample execution completed.");
	}

}
