/*
 * A singleton ProxySelector maps keys derived from URLs to CAProxyList entries, each carrying a
 * ProxyStatus, and chooses proxies for outgoing connections from that map. registerProxy, and the
 * Observer path through update, store a Customer entry and register or remove proxy credentials
 * with CAAuthenticatorProvider. They also install this instance as the default ProxySelector.
 * registerNoProxy forces direct connections for a key. select returns the stored list unless the
 * entry is missing or Unavailable, and in that case asks the selector that was the default when
 * this class loaded. markProxyStatus flags the cloud entry Unavailable and asks Utilities to
 * retry.
 */
package com.ca.net;

import com.ca.AzureLibrary.CAAzureConstants;

import java.io.IOException;
import java.net.Authenticator;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class CAProxySelector extends ProxySelector implements Observer {
    private static final Logger logger = Logger.getLogger(CAProxySelector.class);

    /**
     * Created during class initialization, so the constructor's default-selector capture happens
     * before registerProxy can install this instance.
     */
    private static CAProxySelector instance = new CAProxySelector();
    private static List<Proxy> noProxyList;
    private ProxySelector defaultSelector;
    private static Map<String, CAProxyList> proxyMap;

    static {
        proxyMap = Collections.synchronizedMap(new TreeMap<String, CAProxyList>(String.CASE_INSENSITIVE_ORDER));
        // This single shared list holding Proxy.NO_PROXY is returned to callers and stored in
        // NoProxy entries. Every direct-connection answer is the same list object.
        noProxyList = new ArrayList<Proxy>();
        noProxyList.add(Proxy.NO_PROXY);
    }

    /**
     * Constructor method for CAProxySelector.
     * The CAProxySelector is a singleton class.
     */
    private CAProxySelector() {
        // Define the Basic Auth
        System.setProperty(SystemProxySetting.KEY_HTTP_AUTH_PREFERENCE, CAAzureConstants.HTTP_AUTH_PREFERENCE_BASIC);
        // This captures the JVM's default selector before this instance replaces it, so the
        // fallback in select does not call back into this class.
        this.defaultSelector = getDefault();
    }

    /**
     * Getting instance of ProxySelector.
     *
     * @return ProxySelector instance.
     */
    public static CAProxySelector getInstance() {
        return instance;
    }

    public static void registerProxy(CAProxy proxy) {
        if (proxy == null) {
            logger.error("The proxy object is null!");
            return;
        }

        String url = proxy.getUrl();
        if (url == null || url.trim().length() < 1) {
            logger.error("The url in proxy object is empty!");
            return;
        }

        // The key comes from the URL. Without it nothing is stored and no authenticator is
        // touched.
        String key = Utilities.getKey(url);
        if (key == null) {
            logger.error("Error on get the key.");
            return;
        }
        logger.info("start to register proxy to url : " + key);

        Proxy proxyObj = proxy.getProxy();
        List<Proxy> proxyList = new ArrayList<Proxy>();
        proxyList.add(proxyObj);
        // An existing entry for the key has its value replaced, and its status becomes Customer
        // whatever it was before.
        proxyMap.put(key, new CAProxyList(ProxyStatus.Customer, proxyList));
        registerAuthenticator(proxy);

        /*
         * Bind this instance to default proxy selector
         */
        ProxySelector defaultProxySelector = ProxySelector.getDefault();
        // The default is set only when it is not already this class, so repeated registrations
        // leave it alone.
        if (!(defaultProxySelector instanceof CAProxySelector))
            ProxySelector.setDefault(getInstance());
    }

    private static void registerCACloudProxy(CAProxy proxy) {

        // An existing entry is reused unless it is missing or has been marked Unavailable by
        // markProxyStatus.
        CAProxyList proxyList = proxyMap.get(Utilities.CA_CLOUD_KEY);
        // If no usable proxy is registered, look up an available one
        if (proxyList == null || proxyList.getStatus() == ProxyStatus.Unavailable) {
            proxyList = Utilities.getAvailabelProxyList(proxy);
            proxyMap.put(Utilities.CA_CLOUD_KEY, proxyList);
            logger.info("register proxy for CA Cloud : " + proxyList.toString());

            //If status is Customer, register customer Proxy
            if (proxyList.getStatus() == ProxyStatus.Customer) {
                registerAuthenticator(proxy);
            } else { //Otherwise register an empty proxy, which clears its authenticator
                // A new CAProxy is passed in so that registerAuthenticator takes its unregister
                // branch unless that object carries both a username and a password.
                CAProxy proxyObj = new CAProxy();
                registerAuthenticator(proxyObj);
            }
        } else {
            logger.info("use exist available proxy for CA Cloud : " + proxyList.toString());
        }
    }

    public static void registerNoProxy(String strUri) {
        if (Utilities.isEmpty(strUri)) {
            logger.error("The strUri is empty!");
            return;
        }

        try {
            URI uri = new URI(strUri);
            String key = Utilities.getKey(uri);
            if (key != null) {
                //This parameter is used to set the url don't use proxy.
                if (proxyMap.containsKey(key))
                    proxyMap.remove(key);
                // Remove-then-put refreshes the key's stored casing. The NoProxy status makes
                // select return the direct-connection list.
                proxyMap.put(key, new CAProxyList(ProxyStatus.NoProxy, noProxyList));
                logger.info("register no proxy for " + key + " :" + proxyMap.get(key).toString());
            }
        } catch (URISyntaxException e) {
            logger.error(MessageFormat.format("Error on registerNoProxy with uri:{0}", strUri));
        }
    }

    private static void registerAuthenticator(CAProxy proxy) {
        String proxyDomainName = proxy.getProxyDomainname();
        String proxyUserName = proxy.getProxyUsername();
        String proxyPassword = proxy.getProxyPassword();
        String protocol = proxy.getProxyTypeValue();
        String proxyHost = proxy.getProxyHost();
        int proxyPort = proxy.getProxyPort();

        // Both username and password must be non-empty. Otherwise any authenticator under this
        // protocol, host and port key is removed instead.
        if (!Utilities.isEmpty(proxyUserName) && !Utilities.isEmpty(proxyPassword)) {
            CAAuthenticator authenticator = new CAAuthenticator(protocol, proxyHost, proxyPort, proxyDomainName, proxyUserName, proxyPassword);
            CAAuthenticatorProvider.registerAuthenticator(authenticator);
            // Reinstalling the provider on every registration keeps it as the JVM default
            // authenticator.
            Authenticator.setDefault(CAAuthenticatorProvider.getInstance());
        } else { //Remove the authenticator.
            CAAuthenticatorProvider.unregisterAuthenticator(Utilities.getKey(protocol, proxyHost, proxyPort));
        }
    }

    @Override
    public List<Proxy> select(URI uri) {
        String key = Utilities.getKey(uri);
        if (key == null) {
            logger.error("[select(URI uri)]Error on get the key with URI:" + uri);
            return noProxyList;
        }

        CAProxyList proxyList = proxyMap.get(key);
        if (key.equals(Utilities.CA_CLOUD_KEY))
            logger.debug("[select(URI uri)] proxyMap.get(" + key + ") return:" + proxyList);


        // An Unavailable entry is treated the same as a missing one, so traffic for it goes to the
        // fallback selector.
        if (proxyList != null && proxyList.getStatus() != ProxyStatus.Unavailable) {
            //for debug
            logRetrieveProxyList("caSelector", key, proxyList.getProxyList());
            return proxyList.getProxyList();
        }

        if (defaultSelector != null) {
            //for debug
            logRetrieveProxyList("defaultSelector", key, defaultSelector.select(uri));
            // The debug call above queries the default selector separately, and this second call
            // supplies the returned list.
            return defaultSelector.select(uri);
        }
        return noProxyList;
    }

    /**
     * Logging happens only for the cloud key, and then one line is written per proxy.
     */
    private void logRetrieveProxyList(String source, String key, List<Proxy> proxyList) {
        if (key.equals(Utilities.CA_CLOUD_KEY)) {
            for (Proxy proxy : proxyList) {
                logger.debug(MessageFormat.format(source + " retrieve proxy:{0}", proxy));
            }
        }
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
        // A failure is only logged here. The entry's status changes only through markProxyStatus.
        logger.error(MessageFormat.format("connect failed, uri:{0} socket address:{1}", uri, socketAddress), e);
   }

    public void markProxyStatus(URI uri) {
        if (Utilities.CA_CLOUD_KEY.equals(Utilities.getKey(uri))) {
            // Marking the entry Unavailable makes select skip it and lets registerCACloudProxy
            // look up a replacement.
            CAProxyList proxyList = proxyMap.get(Utilities.CA_CLOUD_KEY);
            proxyList.setStatus(ProxyStatus.Unavailable);
            logger.debug("markProxyStatus :" + proxyList.toString());

            //try to get proxy
            Utilities.retryAvailabelProxyList();
        }
    }

    @Override
    public void update(Observable obj, Object arg) {
        if (logger.isInfoEnabled())
            logger.info("start to register proxy with Observer method.");

        try {
            if (arg instanceof Map) {
                // The map is read by the fixed keys "url", "proxyHost", "proxyPort",
                // "proxyDomain", "proxyUserName", "proxyPassword" and "proxType".
                Map proxyMapTmp = (Map) arg;
                String url = (String) proxyMapTmp.get("url");
                String proxyHost = (String) proxyMapTmp.get("proxyHost");
                // A missing port throws on unboxing. That error, and any wrong value type, is
                // caught and logged below, and nothing is registered.
                int proxyPort = (Integer) proxyMapTmp.get("proxyPort");
                String proxyDomain = (String) proxyMapTmp.get("proxyDomain");
                String proxyUserName = (String) proxyMapTmp.get("proxyUserName");
                String proxyPassword = (String) proxyMapTmp.get("proxyPassword");
                Proxy.Type proxyType = (Proxy.Type) proxyMapTmp.get("proxType");

                if (logger.isDebugEnabled())
                    logger.debug(MessageFormat.format("The parameter is:[url:{0} proxyHost:{1} proxyPort:{2,number,#} " +
                            "proxyDomain:{3} proxyUserName:{4} proxyType:{5}]",
                            url, proxyHost, proxyPort, proxyDomain, proxyUserName, proxyType));

                CAProxy proxy = new CAProxy();
                proxy.setUrl(url);
                proxy.setProxyHost(proxyHost);
                proxy.setProxyPort(proxyPort);
                proxy.setProxyDomainname(proxyDomain);
                proxy.setProxyUsername(proxyUserName);
                proxy.setProxyPassword(proxyPassword);
                proxy.setProxyType(proxyType);
                registerProxy(proxy);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps an error from a bad notification from propagating back into
            // the Observable's notification call.
            logger.error("update the proxy information failed!", e);
        }
    }

    @Deprecated
    public List<Proxy> getSystemProxyList(URI uri) {
        // This sets the system-proxy property for the JVM, then asks the selector captured at
        // construction.
        System.setProperty("java.net.useSystemProxies", "true");
        return defaultSelector.select(uri);
    }
}
