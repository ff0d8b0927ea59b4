/*
 * Supplies one fixed set of proxy credentials to Java's networking layer. The constructor stores
 * the proxy's protocol, host, port, optional domain, user name and password. Whenever the JDK, or
 * a caller through check(), asks for credentials, the same PasswordAuthentication is built, with
 * the user name prefixed by the domain when one is given. getKey derives a key from protocol, host
 * and port through CAAzureUtils.
 */
package com.ca.net;

import com.ca.AzureLibrary.CAAzureUtils;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.text.MessageFormat;

import org.apache.log4j.Logger;

public class CAAuthenticator extends Authenticator {
    private static final Logger logger = Logger.getLogger(CAAuthenticator.class);

    /**
     * The {n} markers give each field's placeholder index in the debug and toString format
     * strings; the password has no marker and is left out of both.
     */
    private String protocol; //{0}
    private String host; //{1}
    private int port; //{2}
    private String proxyDomain; //{3}
    private String proxyUserName; //{4}
    private char[] proxyPassword;

    public CAAuthenticator(String protocol, String host, int port, String proxyDomain, String proxyUserName, String proxyPassword) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.proxyDomain = proxyDomain;
        this.proxyUserName = proxyUserName;
        // A null proxyPassword throws NullPointerException here; the char array form is what
        // PasswordAuthentication takes.
        this.proxyPassword = proxyPassword.toCharArray();
    }

    /**
     * Makes the protected credential lookup callable from outside, so callers can read the
     * credentials without a network request.
     */
    public PasswordAuthentication check() {
        return getPasswordAuthentication();
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        if (logger.isDebugEnabled()) {
            logger.debug(MessageFormat.format("Authenticator information-protocol:{0} proxyHost:{1} proxyPort:{2} proxyDomain:{3} proxyUserName:{4}",
                    protocol, host, port, proxyDomain, proxyUserName));
        }

        /*
         * Does the proxy domain name exist?
         */
        StringBuffer sbProxyUserName = new StringBuffer();
        // Example: domain "CORP" and user "svc" give "CORP\svc"; a null, empty or whitespace-only
        // domain gives "svc" alone.
        if (proxyDomain != null && proxyDomain.trim().length() > 0)
            sbProxyUserName.append(proxyDomain).append("\\");

        // A null proxyUserName is appended as the text "null".
        sbProxyUserName.append(proxyUserName);
        return new PasswordAuthentication(sbProxyUserName.toString(), proxyPassword);
    }

    public String getKey() {
        return CAAzureUtils.getKey(protocol, host, port);
    }

    @Override
    public String toString() {
        return MessageFormat.format("[protocol:{0}, host:{1}, port:{2}, proxyDomain:{3}, proxyUserName:{4}]",
                protocol, host, port, proxyDomain, proxyUserName);
    }
}
