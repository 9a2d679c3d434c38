// Stand-in for the com.ibm.llm RMM API: the settings of a transmitter.
package com.ibm.llm.rmm.config;

import com.ibm.llm.common.LlmLogEventListener;
import com.ibm.llm.rmm.common.RmmEventListener;
import com.ibm.llm.rmm.constants.RmmLogLevelType;

public class RmmTxConfig
{
	public RmmEventListener onEvent;
	public LlmLogEventListener onLogEvent;
	public int dataPort;
	public RmmLogLevelType logLevel;
	public String multicastInterface;
	public boolean multicastLoop;
}
