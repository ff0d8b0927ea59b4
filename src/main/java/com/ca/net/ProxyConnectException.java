/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException,
 * so callers need not declare it.
 */
package com.ca.net;

public class ProxyConnectException extends RuntimeException {
    public ProxyConnectException() {
        super();
    }

    public ProxyConnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxyConnectException(String message) {
        super(message);
    }

    public ProxyConnectException(Throwable cause) {
        super(cause);
    }
}
