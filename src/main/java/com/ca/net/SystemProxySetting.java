package com.ca.net;

import org.apache.log4j.Logger;

/**
 * Snapshot of the JVM proxy system properties, taken at construction and written back by
 * resetProxySetting.
 */
public class SystemProxySetting {
    public static final String KEY_PROXYSET = "proxySet";
    public static final String KEY_HTTP_PROXYHOST = "http.proxyHost";
    public static final String KEY_HTTP_PROXYPORT = "http.proxyPort";
    public static final String KEY_HTTPS_PROXYHOST = "https.proxyHost";
    public static final String KEY_HTTPS_PROXYPORT = "https.proxyPort";
    /**
     * CAProxySelector sets this property to basic when it is created.
     */
    public static final String KEY_HTTP_AUTH_PREFERENCE = "http.auth.preference";

    private static final Logger logger = Logger.getLogger(SystemProxySetting.class);

    private String proxySet;
    private String httpProxyHost;
    private String httpProxyPort;
    private String httpsProxyHost;
    private String httpsProxyPort;
    private String httpAuthPreference;

    /**
     * Values are read now, so construct this before changing the properties you later want
     * restored.
     */
    public SystemProxySetting() {
        setProxySet(System.getProperty(KEY_PROXYSET));
        setHttpProxyHost(System.getProperty(KEY_HTTP_PROXYHOST));
        setHttpProxyPort(System.getProperty(KEY_HTTP_PROXYPORT));
        setHttpsProxyHost(System.getProperty(KEY_HTTPS_PROXYHOST));
        setHttpsProxyPort(System.getProperty(KEY_HTTPS_PROXYPORT));
        setHttpAuthPreference(System.getProperty(KEY_HTTP_AUTH_PREFERENCE));
    }

    /**
     * Reset the system proxy setting in the System property.
     */
    public void resetProxySetting() {
        if (logger.isDebugEnabled())
            logger.debug("Reset the proxy setting.");
        // A property that was absent at snapshot time is removed again rather than keeping a value
        // set afterwards.
        setProperty(KEY_PROXYSET, proxySet);
        setProperty(KEY_HTTPS_PROXYHOST, httpsProxyHost);
        setProperty(KEY_HTTP_PROXYPORT, httpProxyPort);
        setProperty(KEY_HTTP_PROXYHOST, httpProxyHost);
        setProperty(KEY_HTTPS_PROXYPORT, httpsProxyPort);
        setProperty(KEY_HTTP_AUTH_PREFERENCE, httpAuthPreference);
    }

    /**
     * Sets the property, or clears it where it was not set.
     */
    private static void setProperty(String key, String value) {
        // System.setProperty rejects a null value, so a null here clears the property instead.
        if (value == null)
            System.clearProperty(key);
        else
            System.setProperty(key, value);
    }

    /**
     * Getting the proxySet.
     *
     * @return proxy set.
     */
    public String getProxySet() {
        return proxySet;
    }

    /**
     * Setting proxySet.
     *
     * @param proxySet
     */
    public void setProxySet(String proxySet) {
        this.proxySet = proxySet;
    }

    /**
     * Getting the Http Proxy Host.
     *
     * @return Http Proxy Host
     */
    public String getHttpProxyHost() {
        return httpProxyHost;
    }

    /**
     * Setting Http Proxy Host.
     *
     * @param httpProxyHost
     */
    public void setHttpProxyHost(String httpProxyHost) {
        this.httpProxyHost = httpProxyHost;
    }

    /**
     * Getting the Http Proxy Port.
     *
     * @return Http proxy port.
     */
    public String getHttpProxyPort() {
        return httpProxyPort;
    }

    /**
     * Setting Http Proxy Port
     *
     * @param httpProxyPort
     */
    public void setHttpProxyPort(String httpProxyPort) {
        this.httpProxyPort = httpProxyPort;
    }

    /**
     * Getting the Https Proxy Host.
     *
     * @return Https Proxy Host
     */
    public String getHttpsProxyHost() {
        return httpsProxyHost;
    }

    /**
     * Setting Https Proxy Host
     *
     * @param httpsProxyHost
     */
    public void setHttpsProxyHost(String httpsProxyHost) {
        this.httpsProxyHost = httpsProxyHost;
    }

    /**
     * Getting the Https Proxy Port.
     *
     * @return Https proxy port.
     */
    public String getHttpsProxyPort() {
        return httpsProxyPort;
    }

    /**
     * Setting Https Proxy Port.
     *
     * @param httpsProxyPort
     */
    public void setHttpsProxyPort(String httpsProxyPort) {
        this.httpsProxyPort = httpsProxyPort;
    }

    /**
     * Getting auth preference.
     *
     * @return Authenticate preference
     */
    public String getHttpAuthPreference() {
        return httpAuthPreference;
    }

    /**
     * Setting auth preference.
     *
     * @param httpAuthPreference
     */
    public void setHttpAuthPreference(String httpAuthPreference) {
        this.httpAuthPreference = httpAuthPreference;
    }
}
