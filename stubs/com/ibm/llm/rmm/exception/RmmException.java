// Stand-in for the com.ibm.llm RMM API: a failure, errorCode 1 for a socket, 2 for an address.
package com.ibm.llm.rmm.exception;

public class RmmException extends Exception
{
	public final int errorCode;

	public RmmException(int errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
	}
}
