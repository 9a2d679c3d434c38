// Stand-in for the com.ibm.llm RMM API: the settings of a receiver.
package com.ibm.llm.rmm.config;

import com.ibm.llm.rmm.constants.RmmLogLevelType;

public class RmmRxConfig
{
	public String multicastInterface;
	public boolean multicastLoop;
	public int dataPort;
	public String instanceName;
	public RmmLogLevelType logLevel;
}
