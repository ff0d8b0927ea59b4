/*
 * Checks the helper rules of CAAzureUtils, and the trust manager, without any server, calling each
 * static helper directly. The rules are page rounding and page-range splitting, conversion of
 * object names, URL encoding, the mapping of exceptions to ERRORID values, and the refusal of an
 * expired certificate.
 */
package com.ca.AzureLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.net.EasyX509TrustManager;

import java.io.ByteArrayInputStream;
import java.net.ConnectException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.soyatec.windowsazure.blob.IPageRange;
import org.soyatec.windowsazure.error.StorageErrorCode;
import org.soyatec.windowsazure.error.StorageException;

/**
 * The rules the jobs rest on.
 */
public class CAAzureUtilsTest
{
	/**
	 * This is the most bytes that one page range covers.
	 */
	private static final int MAX = CAAzureConstants.DEFAULT_MAX_PAGEBLOB_SIZE;

	@Test
	public void pageBlobsTakeWholePagesBlockBlobsTheirSize()
	{
		// Page blobs round up to 512-byte pages: 0 stays 0, 1 to 512 become 512, and 513 becomes
		// 1024. The compressed and encrypted flags keep the exact size.
		assertEquals(0, CAAzureUtils.getObjectActualSize(0, 0));
		assertEquals(512, CAAzureUtils.getObjectActualSize(0, 1));
		assertEquals(512, CAAzureUtils.getObjectActualSize(0, 512));
		assertEquals(1024, CAAzureUtils.getObjectActualSize(0, 513));
		assertEquals(513, CAAzureUtils.getObjectActualSize(CAAzureConstants.DATA_FLAG_COMPRESSED, 513));
		assertEquals(513, CAAzureUtils.getObjectActualSize(CAAzureConstants.DATA_FLAG_ENCRYPTED, 513));
	}

	@Test
	public void pageRangesAreWholePagesOfAtMostTheMaximum()
	{
		// End offsets are inclusive, so 100 bytes take the single whole page 0 to 511.
		IPageRange[] one = CAAzureUtils.splitPageRanges(100);
		assertEquals(1, one.length);
		assertEquals(0, one[0].getStartOffset());
		assertEquals(511, one[0].getEndOffset());

		// MAX + 1 bytes give the ranges [0, MAX-1] and [MAX, MAX+511]; the one leftover byte takes
		// a whole page of its own.
		IPageRange[] two = CAAzureUtils.splitPageRanges(MAX + 1);
		assertEquals(2, two.length);
		assertEquals(MAX - 1, two[0].getEndOffset());
		assertEquals(MAX, two[1].getStartOffset());
		assertEquals(MAX + 511, two[1].getEndOffset());

		assertEquals(1, CAAzureUtils.splitPageRanges(MAX).length);
	}

	@Test
	public void objectNamesBecomeBlobNamesThatStayTheSame()
	{
		assertEquals("dir/sub/file", CAAzureUtils.StringConversionforAzure("dir\\sub\\file"));
		// Leading backslashes are dropped, and converting an already converted name leaves it
		// unchanged.
		assertEquals("dir/file", CAAzureUtils.StringConversionforAzure("\\\\dir\\file"));
		assertEquals("dir/file", CAAzureUtils.StringConversionforAzure(CAAzureUtils.StringConversionforAzure("\\dir\\file")));
		String value = "a value/with ünicode & 100%";
		// The value has a slash, a non-ASCII letter, '&' and '%', and it survives encoding and
		// decoding unchanged.
		assertEquals(value, CAAzureUtils.decodeURL(CAAzureUtils.encodeURL(value)));
	}

	/**
	 * processException is expected to throw every time. The helper returns the thrown
	 * CCloudException and fails the test if the call returns normally; the final return null is
	 * never reached, since fail throws.
	 */
	private static CCloudException processed(Exception e)
	{
		try
		{
			CAAzureUtils.processException(e);
			fail("no CCloudException");
		}
		catch (CCloudException exp)
		{
			return exp;
		}
		return null;
	}

	@Test
	public void exceptionsBecomeTheErrorIdTheirMessageNames()
	{
		// The ERRORID is chosen from the exception's message text, for example "BlobNotFound"
		// gives OBJECT_NOT_FOUND.
		assertEquals(ERRORID.OBJECT_NOT_FOUND,
				processed(new StorageException("BlobNotFound", 404, StorageErrorCode.ServiceError, null)).ErrorValue.ErrorId);
		assertEquals(ERRORID.INVALID_STORAGE_KEY,
				processed(new RuntimeException("InvalidStorageKey: the storage key is unknown")).ErrorValue.ErrorId);
		assertEquals(ERRORID.INVALID_USER_NAME, processed(new RuntimeException("UserNameInvalid")).ErrorValue.ErrorId);
		assertEquals(ERRORID.REQUEST_DATE_TOO_OLD,
				processed(new StorageException("Request date header too old", 403, StorageErrorCode.ServiceError, null)).ErrorValue.ErrorId);
		// The ConnectException is only the cause, so the cause chain is searched as well.
		assertEquals(ERRORID.CONNECTION_REFUSED,
				processed(new RuntimeException("wrapped", new ConnectException("Connection refused"))).ErrorValue.ErrorId);
		assertEquals(ERRORID.PROXY_AUTHENTICATION_REQUIRED,
				processed(new Exception("HTTP/1.1 407 Proxy Authentication Required")).ErrorValue.ErrorId);

		// A message that matches nothing gives UNKNOWN_ERROR and keeps the message as ErrorMsg.
		CCloudException unknown = processed(new IllegalStateException("something else"));
		assertEquals(ERRORID.UNKNOWN_ERROR, unknown.ErrorValue.ErrorId);
		assertEquals("something else", unknown.ErrorValue.ErrorMsg);

		CCloudException cloud = new CCloudException(ERRORID.NOT_ENOUGH_SPACE);
		// A CCloudException is thrown again as the same instance, not wrapped.
		assertSame(cloud, processed(cloud));
	}

	/** A self-signed certificate that was valid on one day of 2020. */
	private static final String EXPIRED_CERTIFICATE = "-----BEGIN CERTIFICATE-----\n"
			+ "MIIBPDCB4qADAgECAgkA3TwgDsdqz1UwCgYIKoZIzj0EAwIwEjEQMA4GA1UEAxMH\n"
			+ "ZXhwaXJlZDAeFw0yMDAxMDExMDA3MDVaFw0yMDAxMDIxMDA3MDVaMBIxEDAOBgNV\n"
			+ "BAMTB2V4cGlyZWQwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQfMxqgGG0OaJ5Q\n"
			+ "z/GR5DnLmufZLjx50r/sASzYlNhM1bri5msLpnBbIMn1GEN6Rzpj497yx8Ugn8KW\n"
			+ "T0E0Hu1ToyEwHzAdBgNVHQ4EFgQUnGhMel6NBhQwDLXXeXE0mb4k5lUwCgYIKoZI\n"
			+ "zj0EAwIDSQAwRgIhAP7SqOTQEgwZB4qlj7aciTxP9LiRN+YGOZMm8uyH1+XyAiEA\n"
			+ "/Rx4EHZTpoaCaygDjCHx7HavBd679KtR9nSHYfOnnyE=\n"
			+ "-----END CERTIFICATE-----\n";

	@Test(expected = CertificateExpiredException.class)
	public void trustingAllSSLStillRefusesAnExpiredCertificate() throws Exception
	{
		X509Certificate expired = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(EXPIRED_CERTIFICATE.getBytes("US-ASCII")));
		// Even this trust manager, built with null, refuses a certificate outside its validity
		// period with CertificateExpiredException.
		new EasyX509TrustManager(null).checkServerTrusted(new X509Certificate[] { expired }, "EC");
	}
}
