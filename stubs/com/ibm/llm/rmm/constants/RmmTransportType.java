// Stand-in for the com.ibm.llm RMM API: the transport of a topic.
package com.ibm.llm.rmm.constants;

public class RmmTransportType
{
	public final int type;

	public RmmTransportType(int type)
	{
		this.type = type;
	}
}
