// Stand-in for the com.ibm.llm RMM API: a transmitter that sends its topics through one multicast socket.
package com.ibm.llm.rmm;

import com.ibm.llm.common.LlmLogEvent;
import com.ibm.llm.rmm.config.RmmTxConfig;
import com.ibm.llm.rmm.config.RmmTxTopicParameters;
import com.ibm.llm.rmm.exception.RmmException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.StandardSocketOptions;
import java.util.Timer;

public class RmmTransmitter
{
	// The level of the transmitter's reports: a logLevel of this or higher prints them.
	private static final int INFO = 6;
	private final RmmTxConfig config;
	final MulticastSocket socket;
	final Timer batcher = new Timer(true);

	RmmTransmitter(RmmTxConfig config) throws RmmException
	{
		this.config = config;
		try
		{
			socket = new MulticastSocket();
			socket.setNetworkInterface(RmmFactory.networkInterface(config.multicastInterface));
			socket.setOption(StandardSocketOptions.IP_MULTICAST_LOOP, config.multicastLoop);
		}
		catch (IOException e)
		{
			throw new RmmException(1, e.toString());
		}
		log("started on " + config.multicastInterface + ", data port " + config.dataPort);
	}

	public RmmTxTopic createTopic(RmmTxTopicParameters params) throws RmmException
	{
		RmmTxTopic topic = new RmmTxTopic(this, params.topicName, new InetSocketAddress(RmmFactory.group(params.destAddress), config.dataPort));
		log("topic " + params.topicName + " created for " + params.destAddress);
		return topic;
	}

	public void stopTransmitter(int timeout)
	{
		batcher.cancel();
		socket.close();
		log("stopped");
	}

	void log(String message)
	{
		if (config.onLogEvent != null && config.logLevel.level >= INFO)
		{
			config.onLogEvent.onLogEvent(new LlmLogEvent(System.currentTimeMillis(), Thread.currentThread().getId(), "RMM", "RmmTransmitter", message));
		}
	}
}
