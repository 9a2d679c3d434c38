// Stand-in for the com.ibm.llm RMM API: a receiver that hands each message of a subscribed topic to its listener.
package com.ibm.llm.rmm;

import com.ibm.llm.rmm.common.RmmRxMessage;
import com.ibm.llm.rmm.config.RmmRxConfig;
import com.ibm.llm.rmm.config.RmmRxTopicParameters;
import com.ibm.llm.rmm.exception.RmmException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RmmReceiver
{
	private final NetworkInterface iface;
	private final MulticastSocket socket;
	final Map<String, RmmRxTopic> topics = new ConcurrentHashMap<>();

	RmmReceiver(RmmRxConfig config) throws RmmException
	{
		iface = RmmFactory.networkInterface(config.multicastInterface);
		try
		{
			// Binds with SO_REUSEADDR, so other receivers may share the port.
			socket = new MulticastSocket(config.dataPort);
		}
		catch (IOException e)
		{
			throw new RmmException(1, e.toString());
		}
		new Thread(this::receive, config.instanceName).start();
	}

	public void joinMulticastGroup(String address) throws RmmException
	{
		try
		{
			socket.joinGroup(new InetSocketAddress(RmmFactory.group(address), 0), iface);
		}
		catch (IOException e)
		{
			throw new RmmException(1, e.toString());
		}
	}

	public RmmRxTopic createTopic(RmmRxTopicParameters params) throws RmmException
	{
		RmmRxTopic topic = new RmmRxTopic(this, params);
		topics.put(params.topicName, topic);
		return topic;
	}

	public void stopReceiver() throws RmmException
	{
		socket.close();
	}

	// Each message of a datagram: topic name length, topic name, sequence number, payload length, payload.
	private void receive()
	{
		// Each message is copied out of the buffer, so one buffer serves every datagram.
		byte[] buf = new byte[65536];
		try
		{
			while (true)
			{
				DatagramPacket packet = new DatagramPacket(buf, buf.length);
				socket.receive(packet);
				ByteBuffer in = ByteBuffer.wrap(packet.getData(), 0, packet.getLength());
				while (in.hasRemaining())
				{
					int start = in.position();
					byte[] topicName = new byte[in.getShort()];
					in.get(topicName);
					RmmRxMessage msg = new RmmRxMessage();
					msg.msgSqn = in.getLong();
					msg.msgLen = in.getInt();
					msg.hdrLen = in.position() - start;
					msg.msgBuf = Arrays.copyOfRange(in.array(), start, start + msg.hdrLen + msg.msgLen);
					in.position(start + msg.msgBuf.length);
					RmmRxTopic topic = topics.get(new String(topicName, StandardCharsets.UTF_8));
					if (topic != null)
					{
						topic.params.onMessage.onMessage(msg);
					}
				}
			}
		}
		catch (IOException e)
		{
			// stopReceiver closed the socket.
		}
	}
}
