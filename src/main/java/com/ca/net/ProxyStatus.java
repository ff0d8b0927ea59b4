package com.ca.net;

public enum ProxyStatus {
    // the proxy information from configured
    Customer,
    // the proxy information from system setting
    System,
    // No proxy is required for connecting remote host.
    NoProxy,
    //The configured proxy is unavailable, should update it
    Unavailable
}
