/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.internal.util;

import com.ca.azure.ClientConfiguration;
import com.microsoft.azure.storage.OperationContext;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.NTCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * Connections that use the proxy of a client configuration.
 */
public class HttpUtilities {

    private static final Map<HttpClient, ClientConfiguration> configurations =
            Collections.synchronizedMap(new WeakHashMap<HttpClient, ClientConfiguration>());

    /** An Apache HttpClient connecting through the proxy of the configuration, if it has one. */
    public static HttpClient createHttpClient(ClientConfiguration configuration) {
        HttpClientBuilder builder = HttpClientBuilder.create();
        if (hasProxy(configuration)) {
            builder.setProxy(new HttpHost(configuration.getProxyHost(), configuration.getProxyPort()));
            if (configuration.getProxyUsername() != null && configuration.getProxyUsername().length() > 0) {
                BasicCredentialsProvider credentials = new BasicCredentialsProvider();
                credentials.setCredentials(new AuthScope(configuration.getProxyHost(), configuration.getProxyPort()),
                                           new NTCredentials(configuration.getProxyUsername(),
                                                             configuration.getProxyPassword(),
                                                             null,
                                                             configuration.getProxyDomainname()));
                builder.setDefaultCredentialsProvider(credentials);
            }
        }
        HttpClient client = builder.build();
        configurations.put(client, configuration);
        return client;
    }

    /** The configuration that a client of createHttpClient was made with, or null. */
    public static ClientConfiguration getClientConfiguration(HttpClient client) {
        return configurations.get(client);
    }

    /** The context of one azure-storage call, through the proxy of the configuration if it has one. */
    public static OperationContext createOperationContext(ClientConfiguration configuration) {
        OperationContext context = new OperationContext();
        if (hasProxy(configuration)) {
            context.setProxy(new Proxy(Proxy.Type.HTTP,
                                       new InetSocketAddress(configuration.getProxyHost(), configuration.getProxyPort())));
            if (configuration.getProxyUsername() != null && configuration.getProxyUsername().length() > 0) {
                String domain = configuration.getProxyDomainname();
                context.setProxyUsername(domain == null || domain.length() == 0 ? configuration.getProxyUsername()
                                                                                 : domain + "\\" + configuration.getProxyUsername());
                context.setProxyPassword(configuration.getProxyPassword());
            }
        }
        return context;
    }

    private static boolean hasProxy(ClientConfiguration configuration) {
        return configuration != null && configuration.getProxyHost() != null && configuration.getProxyPort() > 0;
    }
}
