package com.ca.CACloudPluginInterface;

/**
 * The proxy the backup engine asks the plug-in to test.
 */
public class ProxyDetails
{
	public String ProxyHost;
	public int ProxyPort;
	public String ProxyDomain;
	public String ProxyUserName;
	public String ProxyPassword;
}
