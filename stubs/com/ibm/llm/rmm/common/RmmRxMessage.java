// Stand-in for the com.ibm.llm RMM API: a received message; msgBuf holds it header first, the payload at hdrLen.
package com.ibm.llm.rmm.common;

public class RmmRxMessage
{
	public byte[] msgBuf;
	public int hdrLen;
	public int msgLen;
	public long msgSqn;
}
