package com.ca.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * EasyX509TrustManager unlike default {@link X509TrustManager}
 * accepts self-signed certificates: a server chain made of a single
 * certificate is accepted while it is valid, longer chains are
 * delegated to the default trust manager.
 *
 * @see javax.net.ssl.X509TrustManager
 */
public class EasyX509TrustManager implements X509TrustManager {

	private X509TrustManager standardTrustManager = null;

	/**
	 * Constructor for EasyX509TrustManager.
	 */
	public EasyX509TrustManager(KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {
		super();
		// A null keystore makes the factory use the JVM's default trust store.
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(keystore);
		TrustManager[] trustManagers = factory.getTrustManagers();
		if (trustManagers.length == 0) {
			throw new NoSuchAlgorithmException("no trust manager found");
		}
		// Only the first trust manager is used, and it is assumed to be an X509TrustManager.
		this.standardTrustManager = (X509TrustManager) trustManagers[0];
	}

	/**
	 * @see X509TrustManager#checkClientTrusted(X509Certificate[],String authType)
	 */
	public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
		// Client chains always go through the standard checks.
		this.standardTrustManager.checkClientTrusted(certificates, authType);
	}

	/**
	 * @see X509TrustManager#checkServerTrusted(X509Certificate[],String authType)
	 */
	public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
		if (certificates != null && certificates.length == 1) {
			certificates[0].checkValidity();
		} else {
			this.standardTrustManager.checkServerTrusted(certificates, authType);
		}
	}

	/**
	 * @see X509TrustManager#getAcceptedIssuers()
	 */
	public X509Certificate[] getAcceptedIssuers() {
		return this.standardTrustManager.getAcceptedIssuers();
	}

}
