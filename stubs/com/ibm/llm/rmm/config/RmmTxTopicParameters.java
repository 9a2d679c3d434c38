// Stand-in for the com.ibm.llm RMM API: the settings of a transmitted topic.
package com.ibm.llm.rmm.config;

import com.ibm.llm.rmm.common.RmmEventListener;
import com.ibm.llm.rmm.constants.RmmTransportType;

public class RmmTxTopicParameters
{
	public String destAddress;
	public RmmTransportType transport;
	public RmmEventListener onEvent;
	public String topicName;
}
