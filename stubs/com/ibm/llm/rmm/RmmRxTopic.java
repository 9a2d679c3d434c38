// Stand-in for the com.ibm.llm RMM API: a subscribed topic.
package com.ibm.llm.rmm;

import com.ibm.llm.rmm.config.RmmRxTopicParameters;

public class RmmRxTopic
{
	private final RmmReceiver receiver;
	final RmmRxTopicParameters params;

	RmmRxTopic(RmmReceiver receiver, RmmRxTopicParameters params)
	{
		this.receiver = receiver;
		this.params = params;
	}

	public void closeTopic()
	{
		receiver.topics.remove(params.topicName, this);
	}
}
