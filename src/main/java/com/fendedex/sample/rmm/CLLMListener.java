/*
 * Receives callbacks from the RMM multicast library and writes them to standard output. Each
 * received message is printed as its sequence number followed directly by its text, with no
 * separator. Each log event is printed with its timestamp, thread id, component name and instance
 * name. Stream events are ignored.
 */
package com.fendedex.sample.rmm;

import com.ibm.llm.common.LlmLogEvent;
import com.ibm.llm.common.LlmLogEventListener;
import com.ibm.llm.rmm.common.RmmEvent;
import com.ibm.llm.rmm.common.RmmEventListener;
import com.ibm.llm.rmm.common.RmmMessageListener;
import com.ibm.llm.rmm.common.RmmPacket;
import com.ibm.llm.rmm.common.RmmPacketListener;
import com.ibm.llm.rmm.common.RmmRxMessage;

public class CLLMListener extends LlmLogEventListener implements RmmEventListener, RmmMessageListener, RmmPacketListener
{
	
	public void onMessage(RmmRxMessage msg)
	{
		
			// The text starts hdrLen bytes into msgBuf and runs for msgLen bytes, so the header
			// bytes are skipped; the bytes are decoded with the platform default charset.
			String msgString = new String(msg.msgBuf,msg.hdrLen, msg.msgLen);
			
			System.out.println(msg.msgSqn + msgString );
	}
	
	public void onEvent(RmmEvent event)
	{
		
	}
	
	public void onLogEvent(LlmLogEvent event)
	{
		long timeStamp = event.getTimestamp();
		long tid = event.getThreadId();
		String msg = event.getComponentName() + ":" 
		+ event.getInstanceName() + ": "
		+ event.getFormatedLogMessage();
		
		System.out.println(timeStamp +  " : " + tid + " " + msg);
	}
	
	public void onPacket(RmmPacket packet)
	{
		RmmRxMessage [] msgs = packet.msgsInfo;
	}
	
}
