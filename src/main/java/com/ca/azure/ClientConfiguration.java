/*
 * Plain mutable holder for the proxy settings used on cloud connections: host, port, domain, user
 * name and password. Each field is read and written through its own getter and setter, with no
 * validation or defaults beyond Java's. CAAzureUtils.getAzureSAS stores the config's proxy holder
 * on the SAS request object.
 */
package com.ca.azure;

/**
 * The proxy settings used for the connections to the cloud.
 */
public class ClientConfiguration {

    private String proxyHost;
    /**
     * Stays 0 until a port is set.
     */
    private int    proxyPort;
    private String proxyDomainname;
    private String proxyUsername;
    private String proxyPassword;

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyDomainname() {
        return proxyDomainname;
    }

    public void setProxyDomainname(String proxyDomainname) {
        this.proxyDomainname = proxyDomainname;
    }

    public String getProxyUsername() {
        return proxyUsername;
    }

    public void setProxyUsername(String proxyUsername) {
        this.proxyUsername = proxyUsername;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }
}
