package com.ca.CACloudPluginInterface;

/**
 * Tests whether the cloud can be reached through a proxy.
 */
public interface ITestProxy
{
	boolean TestProxy(ProxyDetails details);
}
