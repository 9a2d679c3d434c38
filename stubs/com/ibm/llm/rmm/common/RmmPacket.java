// Stand-in for the com.ibm.llm RMM API: the messages that came in one packet.
package com.ibm.llm.rmm.common;

public class RmmPacket
{
	public RmmRxMessage[] msgsInfo;
}
