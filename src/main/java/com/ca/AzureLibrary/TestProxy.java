/*
 * Checks whether the cloud can be reached with given proxy settings by writing them into the
 * shared plugin config and then running a connection test against it.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ITestProxy;
import com.ca.CACloudPluginInterface.ProxyDetails;

public class TestProxy implements ITestProxy
{

 CAzurePlugInConfig m_Config;  

    public TestProxy(CAzurePlugInConfig config)
    {
        m_Config = config;
    }


    /**
     * Null details clear every proxy field and set the port to 0. The config keeps whatever was
     * set here after the call returns. Any CCloudException or RuntimeException is reported as
     * false rather than thrown.
     */
    @Override
    public boolean TestProxy(ProxyDetails details) 
    {
		try {
			if (null != details) {
				m_Config.setProxyHost(details.ProxyHost);
				m_Config.setProxyPort(details.ProxyPort);
				m_Config.setProxyDomain(details.ProxyDomain);
				m_Config.setProxyUsername(details.ProxyUserName);
				m_Config.setProxyPassword(details.ProxyPassword);
			} else {
				m_Config.setProxyHost(null);
				m_Config.setProxyPort(0);
				m_Config.setProxyDomain(null);
				m_Config.setProxyUsername(null);
				m_Config.setProxyPassword(null);
			}
	
			CAzureMiscFunctions azureMiscFunctions = new CAzureMiscFunctions(
					this.m_Config);
			if (!azureMiscFunctions.TestConnectionToCloud()) {
				return false;
			}
		} catch (CCloudException ex) {
			return false;
		} catch (RuntimeException ex) {
			return false;
		}
		return true;
    }
    
}
