// Stand-in for the com.ibm.llm RMM API: a message to submit; dontBatch sends it at once.
package com.ibm.llm.rmm.common;

public class RmmTxMessage
{
	public byte[] msgBuf;
	public int msgLen;
	public boolean dontBatch;
}
