/*
 * Builds lookup keys of the form scheme-host-port from URIs and decides how a cloud URL should be
 * reached: directly, through a registered customer proxy, or through the system proxy.
 * registerProxy hands its choice to CAProxySelector and records shared static state in
 * CA_CLOUD_KEY and customerProxy. isAvailable probes a proxy with one HTTP GET. The deprecated
 * methods chain these probes into a fallback order: customer proxy, then system proxy, then direct
 * connection.
 */
package com.ca.net;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.log4j.Logger;
import org.soyatec.windowsazure.internal.util.HttpUtilities;

public class Utilities {

	/**
	 * The "#" number format keeps the port free of grouping separators, so ("http", "example.com",
	 * 8080) gives "http-example.com-8080". A URI with no explicit port yields -1, giving
	 * "http-example.com--1".
	 */
	public static final String KEY_PATTERN = "{0}-{1}-{2, number, #}";
	public static final Logger logger = Logger.getLogger(Utilities.class);
	public static String CA_CLOUD_KEY;

	@Deprecated
	public static CAProxy customerProxy;

	public static boolean isEmpty(String value) {
		// Strings holding only whitespace count as empty, as does null.
		return value == null || value.trim().length() == 0;
	}

	public static String getKey(String schema, String host, int port) {
		return MessageFormat.format(KEY_PATTERN, schema, host, port);
	}

	public static String getKey(URI uri) {
		if (uri == null) {
			return null;
		}
		return getKey(uri.getScheme(), uri.getHost(), uri.getPort());
	}
	
	/**
	 * Any exception from parsing or formatting is logged and turned into a null result, including
	 * the exception thrown for a null string.
	 */
	public static String getKey(String strUri) {
		try {
			URI uri = new URI(strUri);
			return getKey(uri.getScheme(),uri.getHost(),uri.getPort());
		} catch (Exception e) {
			logger.error("The strUri is : " + strUri, e);
			return null;
		}
	}

	/**
	 * A null url leaves all state unchanged. Otherwise CA_CLOUD_KEY is overwritten on every call,
	 * and the proxy is registered only when both a host and a positive port are given. In every
	 * other case the url is registered for direct access.
	 */
	public static void registerProxy(String url, String proxyHost, int proxyPort,
			String proxyDomainname, String proxyUser, String proxyPassword) {

		CAProxy proxy = new CAProxy();
		if (null != url) {
			CA_CLOUD_KEY = Utilities.getKey(url);
			proxy.setStatus(ProxyStatus.Customer);
			if (null != proxyHost && proxyPort > 0) {
				proxy.setUrl(url);
				proxy.setProxyHost(proxyHost);
				proxy.setProxyPort(proxyPort);
				proxy.setProxyDomainname(proxyDomainname);
				proxy.setProxyUsername(proxyUser);
				proxy.setProxyPassword(proxyPassword);
				CAProxySelector.registerProxy(proxy);
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug(MessageFormat.format(
							"Register to use no proxy for url:{0}", url));
				}
				CAProxySelector.registerNoProxy(url);
			}

			// Only the first registration is kept as customerProxy; later calls do not replace it.
			if (Utilities.customerProxy == null) {
				Utilities.customerProxy = proxy;
			}
		}
	}

	/**
	 * Success means only that execute raised no exception, so an HTTP error status still counts as
	 * available. The response and client are closed either way.
	 */
	public static boolean isAvailable(CAProxy proxy) {
		boolean isAvailable = true;
		HttpClient client = null;
		try {
			client = HttpUtilities.createHttpClient(proxy);
			HttpClientUtils.closeQuietly(client.execute(new HttpGet(proxy.getUrl())));
			logger.debug(proxy.toString() + " is available!");
		} catch (Exception e) {
			isAvailable = false;
			logger.error(proxy.toString() + " is unavailable!", e);
		} finally {
			HttpClientUtils.closeQuietly(client);
		}
		
		return isAvailable;
	}

	@Deprecated
	public static CAProxy getSystemProxy(String strUri) {
		CAProxy proxy = new CAProxy();
		proxy.setUrl(strUri);
		// if we use the system proxy,set the status to be "system"
		proxy.setStatus(ProxyStatus.System);
		
		List<Proxy> proxyList = null;

		try {
			URI uri = new URI(strUri);
			proxyList = CAProxySelector.getInstance().getSystemProxyList(uri);
			logger.debug("get system proxy: " + proxyList);
			if(proxyList != null && proxyList.size() > 0){
				// Only the first system proxy supplies host and port. A DIRECT entry leaves them
				// unset, but the full list is still stored.
				Proxy p = proxyList.get(0);
				if(p.type() != Proxy.Type.DIRECT) {
					InetSocketAddress address = (InetSocketAddress) p.address();
					proxy.setProxyHost(address.getHostName());
					proxy.setProxyPort(address.getPort());
				}
				
				proxy.setSystemProxyList(proxyList);
			}		
		} catch (URISyntaxException e) {
			logger.error("The strUri is : " + strUri, e);
		}

		return proxy;
	}

	@Deprecated
	public static CAProxy getAvailabelCAProxy(CAProxy proxy) {
		if (isAvailable(proxy)) {
			return proxy;
		}

		proxy = getSystemProxy(proxy.getUrl());
		if (isAvailable(proxy)) {
			return proxy;
		}
		
		CAProxy nullproxy = new CAProxy();
		nullproxy.setUrl(proxy.getUrl());
		nullproxy.setStatus(ProxyStatus.NoProxy);
		
		return nullproxy;
	}
	
	@Deprecated
	public static CAProxyList getAvailabelProxyList(CAProxy proxy){
		if(isAvailable(proxy)){
			// A customer proxy that passes the probe becomes the shared customerProxy, which
			// retryAvailabelProxyList later re-probes.
			customerProxy = proxy;
			List<Proxy> proxyList = new ArrayList<Proxy>();
			proxyList.add(proxy.getProxy());
			return new CAProxyList(ProxyStatus.Customer,proxyList);
		}
		
		proxy = getSystemProxy(proxy.getUrl());
		if(isAvailable(proxy)){
			return new CAProxyList(ProxyStatus.System,proxy.getSystemProxyList());
		}
		
		// A direct probe is attempted only when the system-derived proxy is not already DIRECT.
		// When all probes fail, the result is Unavailable with a null list.
		if(proxy.getProxy().type() != Proxy.Type.DIRECT){
			CAProxy noProxy = new CAProxy();
			noProxy.setUrl(proxy.getUrl());
			noProxy.setStatus(ProxyStatus.NoProxy);
			if(isAvailable(noProxy)){
				List<Proxy> noProxyList = new ArrayList<Proxy>();
				noProxyList.add(Proxy.NO_PROXY);
				return new CAProxyList(ProxyStatus.NoProxy,noProxyList);
			}
		}
		
		return new CAProxyList(ProxyStatus.Unavailable,null);
	}

	@Deprecated
	public static void retryAvailabelProxyList(){
		// Requires customerProxy to have been set first, by registerProxy or a successful
		// getAvailabelProxyList. The returned list is discarded.
		logger.debug("retryAvailabelProxyList: " + Utilities.customerProxy.toString());
		getAvailabelProxyList(Utilities.customerProxy);
	}

}
