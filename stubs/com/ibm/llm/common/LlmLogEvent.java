// Stand-in for the com.ibm.llm RMM API: one log report of a transmitter.
package com.ibm.llm.common;

public class LlmLogEvent
{
	private final long timestamp;
	private final long threadId;
	private final String componentName;
	private final String instanceName;
	private final String message;

	public LlmLogEvent(long timestamp, long threadId, String componentName, String instanceName, String message)
	{
		this.timestamp = timestamp;
		this.threadId = threadId;
		this.componentName = componentName;
		this.instanceName = instanceName;
		this.message = message;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public long getThreadId()
	{
		return threadId;
	}

	public String getComponentName()
	{
		return componentName;
	}

	public String getInstanceName()
	{
		return instanceName;
	}

	public String getFormatedLogMessage()
	{
		return message;
	}
}
