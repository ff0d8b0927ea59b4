package com.ca.AzureLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;

import java.net.ConnectException;

import org.junit.Test;
import org.soyatec.windowsazure.blob.IPageRange;
import org.soyatec.windowsazure.error.StorageErrorCode;
import org.soyatec.windowsazure.error.StorageException;

/**
 * The rules the jobs rest on.
 */
public class CAAzureUtilsTest
{
	private static final int MAX = CAAzureConstants.DEFAULT_MAX_PAGEBLOB_SIZE;

	@Test
	public void pageBlobsTakeWholePagesBlockBlobsTheirSize()
	{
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
		IPageRange[] one = CAAzureUtils.splitPageRanges(100);
		assertEquals(1, one.length);
		assertEquals(0, one[0].getStartOffset());
		assertEquals(511, one[0].getEndOffset());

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
		assertEquals("dir/file", CAAzureUtils.StringConversionforAzure("\\\\dir\\file"));
		assertEquals("dir/file", CAAzureUtils.StringConversionforAzure(CAAzureUtils.StringConversionforAzure("\\dir\\file")));
		String value = "a value/with ünicode & 100%";
		assertEquals(value, CAAzureUtils.decodeURL(CAAzureUtils.encodeURL(value)));
	}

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
		assertEquals(ERRORID.OBJECT_NOT_FOUND,
				processed(new StorageException("BlobNotFound", 404, StorageErrorCode.ServiceError, null)).ErrorValue.ErrorId);
		assertEquals(ERRORID.INVALID_STORAGE_KEY,
				processed(new RuntimeException("InvalidStorageKey: the storage key is unknown")).ErrorValue.ErrorId);
		assertEquals(ERRORID.INVALID_USER_NAME, processed(new RuntimeException("UserNameInvalid")).ErrorValue.ErrorId);
		assertEquals(ERRORID.REQUEST_DATE_TOO_OLD,
				processed(new StorageException("Request date header too old", 403, StorageErrorCode.ServiceError, null)).ErrorValue.ErrorId);
		assertEquals(ERRORID.CONNECTION_REFUSED,
				processed(new RuntimeException("wrapped", new ConnectException("Connection refused"))).ErrorValue.ErrorId);
		assertEquals(ERRORID.PROXY_AUTHENTICATION_REQUIRED,
				processed(new Exception("HTTP/1.1 407 Proxy Authentication Required")).ErrorValue.ErrorId);

		CCloudException unknown = processed(new IllegalStateException("something else"));
		assertEquals(ERRORID.UNKNOWN_ERROR, unknown.ErrorValue.ErrorId);
		assertEquals("something else", unknown.ErrorValue.ErrorMsg);

		CCloudException cloud = new CCloudException(ERRORID.NOT_ENOUGH_SPACE);
		assertSame(cloud, processed(cloud));
	}
}
