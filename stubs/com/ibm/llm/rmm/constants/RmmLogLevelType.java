// Stand-in for the com.ibm.llm RMM API: a log level; a higher one lets more reports through.
package com.ibm.llm.rmm.constants;

public class RmmLogLevelType
{
	public final int level;

	public RmmLogLevelType(int level)
	{
		this.level = level;
	}
}
