/*
 * Supplies proxy credentials to the JDK's Authenticator callback, using the domain, user and
 * password fixed at construction.
 */
package com.ca.AzureLibrary;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.text.MessageFormat;

import org.apache.log4j.Logger;

public class CACloudProxyAuthenticator extends Authenticator {
	
	private static final Logger logger = Logger.getLogger(CACloudProxyAuthenticator.class);
	
	private String proxyDomain = null;
	
	private String proxyUserName = null;
	
	private String proxyPassword = null;
	
	private String secretProxyPassword = null;
	
	
	public CACloudProxyAuthenticator(String proxyDomain, String proxyUserName, String proxyPassword){
		this.proxyDomain =proxyDomain;
		this.proxyUserName = proxyUserName;
		this.proxyPassword = proxyPassword;
		// Builds a mask with one asterisk per password character, e.g. a 6-character password logs
		// as ******, so the debug line never prints the password itself; with a null password the
		// mask stays null.
		if (proxyPassword != null){
			int len = proxyPassword.length();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < len; i++){
				sb.append("*");
			}
			this.secretProxyPassword = sb.toString();
		}
	}


	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		if (logger.isDebugEnabled()){
			logger.debug(MessageFormat.format("get the PasswordAuthentication, "
					+ "proxyDomain:{0} proxyUserName:{1} proxyPassword:{2}",
					this.proxyDomain,
					this.proxyUserName,
					this.secretProxyPassword));
		}
		return new PasswordAuthentication(
				CAAzureUtils.isEmpty(proxyDomain) ? this.proxyUserName : this.proxyDomain + "\\" + this.proxyUserName, 
				this.proxyPassword == null ? new char[0] : this.proxyPassword.toCharArray());
	}
	
}
