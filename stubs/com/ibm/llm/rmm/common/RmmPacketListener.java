// Stand-in for the com.ibm.llm RMM API: receives whole packets.
package com.ibm.llm.rmm.common;

public interface RmmPacketListener
{
	void onPacket(RmmPacket packet);
}
