/*
 * Adds a proxy type, URL, status and list of system proxies to the inherited client configuration.
 * getProxy turns the inherited proxy host and port plus the chosen type into a java.net.Proxy, and
 * getProxyTypeValue maps the type to a lowercase name.
 */
package com.ca.net;

import com.ca.azure.ClientConfiguration;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public class CAProxy extends ClientConfiguration {
    private static final String PROXY_TYPE_DIRECT = "";
    private static final String PROXY_TYPE_HTTP = "http";
    private static final String PROXY_TYPE_SOCKS = "socks";

    private String url;
    private Proxy.Type proxyType;
    private ProxyStatus status;
    private List<Proxy> systemProxyList;

    public CAProxy() {
        // HTTP is the default, so getProxy and getProxyTypeValue give an HTTP proxy until
        // setProxyType is called.
        proxyType = Proxy.Type.HTTP;
    }

    public ProxyStatus getStatus() {
        return status;
    }

    public void setStatus(ProxyStatus status) {
        this.status = status;
    }

    public List<Proxy> getSystemProxyList() {
        return systemProxyList;
    }

    public void setSystemProxyList(List<Proxy> systemProxyList) {
        this.systemProxyList = systemProxyList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Proxy getProxy() {
        // With no host the type is ignored and a direct connection is returned.
        if (getProxyHost() == null) {
            return Proxy.NO_PROXY;
        }

        // InetSocketAddress throws IllegalArgumentException for a port outside 0 to 65535.
        InetSocketAddress address = new InetSocketAddress(getProxyHost(), getProxyPort());
        // A DIRECT type combined with an address makes the Proxy constructor throw
        // IllegalArgumentException.
        return new Proxy(proxyType, address);
    }

    public Proxy.Type getProxyType() {
        return proxyType;
    }

    public void setProxyType(Proxy.Type proxyType) {
        this.proxyType = proxyType;
    }

    public String getProxyTypeValue() {
        // A null proxyType throws NullPointerException; each of the three enum constants has its
        // own case.
        switch (proxyType) {
            case DIRECT:
                return PROXY_TYPE_DIRECT;
            case HTTP:
                return PROXY_TYPE_HTTP;
            case SOCKS:
                return PROXY_TYPE_SOCKS;
            default:
                return PROXY_TYPE_HTTP;
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ProxyStatus: ").append(status);
        // Calls getProxy, so toString can throw in the same cases getProxy does.
        sb.append(" Proxy: {").append(getProxy()).append("}");
        return sb.toString();
    }
}
