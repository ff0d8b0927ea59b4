/*
 * Builds the Azure and CACloud configuration XML that the tests hand to the plug-in, initialises a
 * CAAzurePlugInLibrary with it, and converts metadata between flat name/value strings and
 * CPluginMetaData arrays. Both configs point at local addresses. Azurite is reached on port 10000
 * with path-style URIs, and the CACloud service on the CACLOUD_PORT environment value, or 8090
 * when that is unset. Output of proxyDetails is spliced into either config, and pairing it with
 * freePort names a proxy that refuses connections. azuriteContainer reaches the same account with
 * the same key, so a test can check what the plug-in stored.
 */
package com.ca.AzureLibrary;

import static org.junit.Assert.assertEquals;

import com.ca.CACloudPluginInterface.ERRORID;
import com.microsoft.azure.storage.StorageCredentialsAccountAndKey;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;

import java.net.ServerSocket;
import java.net.URI;
import java.util.UUID;

/**
 * Configs and calls shared by the tests, which run against the stand-ins of stubs/start.sh.
 */
class PlugInTestSupport
{
	static final String INSTALLATION_PATH = ".";
	static final String ACCOUNT = "devstoreaccount1";
	static final String ACCOUNT_KEY = "Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw==";
	/**
	 * The environment is read once, when the class loads, so CACLOUD_PORT has to be set before the
	 * test JVM starts.
	 */
	static final String CACLOUD_URL = "http://127.0.0.1:" + System.getenv().getOrDefault("CACLOUD_PORT", "8090")
			+ "/CAD2DService";

	static String unique(String prefix)
	{
		// The first 8 characters of a UUID's string form are lowercase hex digits, so the result
		// stays a valid container or blob name and differs between runs; e.g. prefix "c" gives "c"
		// plus 8 hex digits.
		return prefix + UUID.randomUUID().toString().substring(0, 8);
	}

	static String azureConfig(String accountKey, String container, String proxyDetails)
	{
		// Arguments are inserted without XML escaping, so they must not contain markup characters.
		return "<Azure><VendorURL>http://127.0.0.1:10000</VendorURL><UserName>" + ACCOUNT + "</UserName>"
				+ "<UserPassword>" + accountKey + "</UserPassword><ContainerName>" + container + "</ContainerName>"
				+ "<UsePathStyleUris>1</UsePathStyleUris>" + proxyDetails + "</Azure>";
	}

	static String cacloudConfig(String user, String storageKey, String container, String proxyDetails)
	{
		return "<CACloud><VendorURL>" + CACLOUD_URL + "</VendorURL><UserName>" + user + "</UserName>"
				+ "<UserPassword>" + storageKey + "</UserPassword><ContainerName>" + container + "</ContainerName>"
				+ "<Region>7</Region>" + proxyDetails + "</CACloud>";
	}

	static String proxyDetails(int port)
	{
		// An HTTP proxy on localhost at the given port, with empty domain, user name and password.
		return "<ProxyDetails><ProxyServer>1</ProxyServer><ProxyServerURL>http://127.0.0.1:" + port
				+ "</ProxyServerURL><ProxyDomain/><ProxyUserName/><ProxyPassword/></ProxyDetails>";
	}

	/** A port where nothing listens. */
	static int freePort() throws Exception
	{
		// Port 0 makes the OS pick an unused port; the socket closes when the try block ends, so
		// that port is then free and nothing listens on it.
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}

	static CAAzurePlugInLibrary init(String configXml)
	{
		CAAzurePlugInLibrary library = new CAAzurePlugInLibrary(INSTALLATION_PATH);
		// The test fails here unless AzureInit reports NOERROR, before any other call reaches the
		// library.
		assertEquals(ERRORID.NOERROR, library.AzureInit(configXml, INSTALLATION_PATH).ErrorId);
		return library;
	}

	static CPluginMetaData[] metaData(String... namesAndValues)
	{
		// Arguments are read as name, value pairs; an odd trailing name is dropped, e.g.
		// metaData("a", "1", "b") gives one entry, a = "1".
		CPluginMetaData[] metaData = new CPluginMetaData[namesAndValues.length / 2];
		for (int i = 0; i < metaData.length; i++)
		{
			metaData[i] = new CPluginMetaData(namesAndValues[2 * i],
					new CPluginValue(namesAndValues[2 * i + 1], CPropertyTYPE.CPluginTYPE_STRING));
		}
		return metaData;
	}

	static String value(CPluginMetaData[] metaData, String name)
	{
		for (CPluginMetaData item : metaData)
		{
			// The first entry with the name gives the value, later duplicates are ignored, and a
			// name not found gives null.
			if (item.szPropertyName.equals(name))
			{
				return item.val.szProperty;
			}
		}
		return null;
	}

	/** The container in Azurite, reached without the plug-in, to look at what it stored. */
	static CloudBlobContainer azuriteContainer(String name) throws Exception
	{
		// The account is the first path segment, as with UsePathStyleUris in azureConfig, and the
		// key is the same, so this sees the blobs the plug-in wrote.
		return new CloudBlobClient(URI.create("http://127.0.0.1:10000/" + ACCOUNT),
				new StorageCredentialsAccountAndKey(ACCOUNT, ACCOUNT_KEY)).getContainerReference(name);
	}
}
