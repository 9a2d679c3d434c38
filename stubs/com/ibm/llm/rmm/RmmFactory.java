// Stand-in for the com.ibm.llm RMM API: starts receivers and transmitters on UDP multicast.
package com.ibm.llm.rmm;

import com.ibm.llm.rmm.config.RmmRxConfig;
import com.ibm.llm.rmm.config.RmmTxConfig;
import com.ibm.llm.rmm.exception.RmmException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;

public class RmmFactory
{
	public static RmmReceiver initRmmReceiver(RmmRxConfig config) throws RmmException
	{
		return new RmmReceiver(config);
	}

	public static RmmTransmitter initRmmTransmitter(RmmTxConfig config) throws RmmException
	{
		return new RmmTransmitter(config);
	}

	static NetworkInterface networkInterface(String address) throws RmmException
	{
		try
		{
			NetworkInterface iface = NetworkInterface.getByInetAddress(InetAddress.getByName(address));
			if (iface != null)
			{
				return iface;
			}
		}
		catch (IOException e)
		{
		}
		throw new RmmException(2, "no interface has the address " + address);
	}

	static InetAddress group(String address) throws RmmException
	{
		try
		{
			InetAddress group = InetAddress.getByName(address);
			if (group.isMulticastAddress())
			{
				return group;
			}
		}
		catch (IOException e)
		{
		}
		throw new RmmException(2, address + " is not a multicast group");
	}
}
