/*
 * Pairs a ProxyStatus with a list of proxies, both replaceable through setters, and renders them
 * for logging.
 */
package com.ca.net;

import java.net.Proxy;
import java.util.List;

public class CAProxyList {
    private ProxyStatus status;
    private List<Proxy> proxyList;

    public CAProxyList(ProxyStatus status, List<Proxy> proxyList) {
        this.status = status;
        this.proxyList = proxyList;
    }

    public ProxyStatus getStatus() {
        return status;
    }

    public void setStatus(ProxyStatus status) {
        this.status = status;
    }

    public List<Proxy> getProxyList() {
        return proxyList;
    }

    public void setProxyList(List<Proxy> proxyList) {
        this.proxyList = proxyList;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ProxyStatus: ").append(status);
        sb.append(" ProxyList: {");
        // A null list prints as "{null}", while an empty list prints as "{}".
        if (proxyList ==  null) {
            sb.append("null");
        } else {
            int i = 0;
            for (Proxy proxy : proxyList) {
                // The counter puts ", " before every entry but the first; a null entry throws
                // NullPointerException.
                sb.append(i++ == 0 ? "" : ", ").append(proxy.toString());
            }
        }
        sb.append("}");
        return sb.toString();
    }
}
