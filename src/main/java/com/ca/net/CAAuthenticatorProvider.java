/*
 * Keeps one shared, case-insensitive registry of CAAuthenticator objects and answers the JVM's
 * authentication requests from it. registerAuthenticator and unregisterAuthenticator add and
 * remove entries. getPasswordAuthentication builds a key from the requesting protocol, host and
 * port, and hands the request to the matching entry's check(). When no key can be built or no
 * entry matches, it falls back to the base Authenticator behaviour.
 */
package com.ca.net;

import com.ca.AzureLibrary.CAAzureUtils;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class CAAuthenticatorProvider extends Authenticator {
    private static final Logger logger = Logger.getLogger(CAAuthenticatorProvider.class);

    private static CAAuthenticatorProvider instance = new CAAuthenticatorProvider();
    private static Map<String, CAAuthenticator> registeredAuthenticators;

    static {
        // Because of CASE_INSENSITIVE_ORDER, keys that differ only in letter case share one entry.
        registeredAuthenticators = Collections.synchronizedMap(new TreeMap<String, CAAuthenticator>(String.CASE_INSENSITIVE_ORDER));
    }

    private CAAuthenticatorProvider() {
    }

    public static CAAuthenticatorProvider getInstance() {
        return instance;
    }

    public static void registerAuthenticator(CAAuthenticator authenticator) {
        if (authenticator != null) {
            String key = authenticator.getKey();
            // if the authenticator exists, then remove it.
            if (registeredAuthenticators.containsKey(key)) {
                if (logger.isDebugEnabled())
                    logger.debug(MessageFormat.format("Remove the exists authenticator with key:{0}", key));
                // Removing before putting makes the new key's spelling the stored one. TreeMap.put
                // on an existing key replaces only the value and keeps the old key's casing.
                registeredAuthenticators.remove(key);
            }
            // Put current authenticator info into Map.
            if (logger.isDebugEnabled())
                logger.debug(MessageFormat.format("Add new authenticator with key:{0}, authenticator:{1}", key, authenticator));
            registeredAuthenticators.put(key, authenticator);
        }
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        String protocol = getRequestingProtocol();
        String host = getRequestingHost();
        int port = getRequestingPort();

        // All SOCKS variants share one key.
        if (protocol.toLowerCase().indexOf("socks") != -1)
            protocol = "socks";

        // The protocol was folded first, so for example "SOCKS5" and "socks4" both look up the
        // "socks" entry.
        String key = CAAzureUtils.getKey(protocol, host, port);

        if (key == null) {
            logger.error("Error on get the key.");
            return super.getPasswordAuthentication();
        } else if (logger.isDebugEnabled()) {
            logger.debug("get password authentication with key:" + key);
        }

        CAAuthenticator result = null;
        synchronized (registeredAuthenticators) {
            result = registeredAuthenticators.get(key);
        }

        // The matched authenticator's answer is returned unchanged, and the base fallback below is
        // not consulted.
        if (result != null)
            return result.check();

        return super.getPasswordAuthentication();
    }

    public static void unregisterAuthenticator(String key) {
        if (logger.isDebugEnabled())
            logger.debug(MessageFormat.format("Unregister Authenticator:{0}", key));

        // An empty key is ignored. Otherwise removal ignores letter case, because of the map's
        // comparator.
        if (!CAAzureUtils.isEmpty(key))
            registeredAuthenticators.remove(key);
    }
}
