// Stand-in for the com.ibm.llm RMM API: receives events of an instance or a topic.
package com.ibm.llm.rmm.common;

public interface RmmEventListener
{
	void onEvent(RmmEvent event);
}
