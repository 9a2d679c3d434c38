// Stand-in for the com.ibm.llm RMM API: a transmitted topic that batches its messages into datagrams.
package com.ibm.llm.rmm;

import com.ibm.llm.rmm.common.RmmTxMessage;
import com.ibm.llm.rmm.exception.RmmException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.TimerTask;

public class RmmTxTopic
{
	// How long a message may wait in the buffer for others to join it, in milliseconds.
	private static final int BATCH_INTERVAL = 10;
	private final RmmTransmitter transmitter;
	private final String topicName;
	private final byte[] name;
	private final InetSocketAddress dest;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private long msgSqn;
	private final TimerTask batch = new TimerTask()
	{
		public void run()
		{
			try
			{
				flushMessageBuffer();
			}
			catch (RmmException e)
			{
				transmitter.log("topic " + topicName + " failed to send: " + e.getMessage());
			}
		}
	};

	RmmTxTopic(RmmTransmitter transmitter, String topicName, InetSocketAddress dest)
	{
		this.transmitter = transmitter;
		this.topicName = topicName;
		this.name = topicName.getBytes(StandardCharsets.UTF_8);
		this.dest = dest;
		transmitter.batcher.schedule(batch, BATCH_INTERVAL, BATCH_INTERVAL);
	}

	// Heads the message as RmmReceiver reads it.
	public synchronized void submitMessage(RmmTxMessage msg) throws RmmException
	{
		ByteBuffer header = ByteBuffer.allocate(14 + name.length).putShort((short) name.length).put(name).putLong(++msgSqn).putInt(msg.msgLen);
		buffer.write(header.array(), 0, header.capacity());
		buffer.write(msg.msgBuf, 0, msg.msgLen);
		if (msg.dontBatch)
		{
			flushMessageBuffer();
		}
	}

	public synchronized void flushMessageBuffer() throws RmmException
	{
		if (buffer.size() == 0)
		{
			return;
		}
		try
		{
			transmitter.socket.send(new DatagramPacket(buffer.toByteArray(), buffer.size(), dest));
		}
		catch (IOException e)
		{
			throw new RmmException(1, e.toString());
		}
		buffer.reset();
	}

	public void closeTopic(int timeout) throws RmmException
	{
		batch.cancel();
		flushMessageBuffer();
		transmitter.log("topic " + topicName + " closed");
	}
}
