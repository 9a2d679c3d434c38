// Stand-in for the com.ibm.llm RMM API: receives the messages of a subscribed topic.
package com.ibm.llm.rmm.common;

public interface RmmMessageListener
{
	void onMessage(RmmRxMessage msg);
}
