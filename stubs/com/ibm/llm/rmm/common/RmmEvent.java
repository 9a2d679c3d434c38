// Stand-in for the com.ibm.llm RMM API: an event of an instance or a topic.
package com.ibm.llm.rmm.common;

public class RmmEvent
{
}
