// Stand-in for the com.ibm.llm RMM API: receives the log reports of a transmitter.
package com.ibm.llm.common;

public abstract class LlmLogEventListener
{
	public abstract void onLogEvent(LlmLogEvent event);
}
