// Stand-in for the com.ibm.llm RMM API: the settings of a subscribed topic.
package com.ibm.llm.rmm.config;

import com.ibm.llm.rmm.common.RmmEventListener;
import com.ibm.llm.rmm.common.RmmMessageListener;

public class RmmRxTopicParameters
{
	public RmmMessageListener onMessage;
	public RmmEventListener onEvent;
	public String topicName;
}
