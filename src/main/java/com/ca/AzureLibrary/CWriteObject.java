/*
 * Uploads one named object's bytes and its key/value metadata to Azure blob storage, either
 * creating a new blob or overwriting an existing one. Callers add metadata through
 * SetObjectProperties first and then call WriteObject. WriteObject checks the handle, buffer and
 * size, then picks a block blob or a page blob from the configured version and the compression and
 * encryption bits of flag, and hands off to the matching create or update helper. The metadata map
 * is state shared by all four helpers, and page blob data is written range by range through
 * uploadPageBlob. For a CACLOUD vendor config, the SAS write permission is checked again ahead of
 * the storage writes.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;
import com.ca.azure.AzureSAS;

import java.text.MessageFormat;
import java.util.Map;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.blob.IBlockBlob;
import org.soyatec.windowsazure.blob.IPageBlob;
import org.soyatec.windowsazure.blob.IPageRange;
import org.soyatec.windowsazure.blob.internal.BlobContents;
import org.soyatec.windowsazure.blob.internal.BlobProperties;
import org.soyatec.windowsazure.blob.io.BlobMemoryStream;
import org.soyatec.windowsazure.error.StorageErrorCode;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.NameValueCollection;

public class CWriteObject extends CCloudObject
{
	private final static Logger logger = Logger.getLogger(CWriteObject.class);
	// the Metadata list for the object
	private JMetaDataList	m_MetaDataList		= new JMetaDataList();
	/**
	 * The name stored under RootPropertyName metadata when the object name has no '/'. WriteObject
	 * rejects the call while it is empty.
	 */
	private String			m_szOriginalObjectName	= "";
	/**
	 * Bit set tested against DATA_FLAG_COMPRESSED and DATA_FLAG_ENCRYPTED; either bit forces a
	 * block blob. It is also passed to getObjectActualSize to size a new page blob.
	 */
	private long 	 		flag = 0L;
	/**
	 * When true, WriteObject overwrites the existing blob through the update helpers instead of
	 * creating a new one.
	 */
	private boolean 		update = false;
	
	/**
	 * @param update the update to set
	 */
	public void setUpdate(boolean update) {
		this.update = update;
	}

	/**
	 * m_szOriginalObjectName stays empty here, so WriteObject on such an instance cannot pass its
	 * original-name check.
	 */
	public CWriteObject()
	{
		// empty default constructor.
	}
	
	public CWriteObject(String objectName,
			 		    CAzurePlugInConfig config,
			 		    String originalObjectName) throws CCloudException {
		m_szObjName = objectName;
		Init(config);
		this.m_szOriginalObjectName = originalObjectName;
	}

	/**
	 * Same as the three-argument constructor, but with a data flag; there flag stays 0, so the
	 * blob type depends only on the configured version.
	 */
	public CWriteObject(String objectName,
			 		    CAzurePlugInConfig config,
			 		    String originalObjectName,
			 		    long flag) throws CCloudException {
		m_szObjName = objectName;	
		Init(config);
		this.m_szOriginalObjectName = originalObjectName;
		this.flag = flag;
	}
	
	/**
	 * A null entry is ignored once validation has passed; otherwise the key and the string form of
	 * the value are forwarded.
	 */
	public void SetObjectProperties(Map.Entry<String, Object> keyVal) throws CCloudException
	{
		commonValidate();
		if (null != keyVal)
		{
			SetObjectProperties(keyVal.getKey(), keyVal.getValue().toString());
		}
	}
	/**
	 * Adds the property with <b>Key</b> and <b>Value</b> in hash map for the object to persist.
	 * The value is URL-encoded before it is stored.
	 * 
	 * @param key This will be used to identify an object's property
	 *  		e.g. While storing a document, you can have the property key as "DocumentName"
	 * @param value This will identify value type of the property. This is a string, but can be typecast accordingly
	 * 
	 * @throws CCloudException
	 */
	@Override
	public void SetObjectProperties(String key, String value) throws CCloudException {
		commonValidate();
		if (CAAzureUtils.isEmpty(this.m_szObjName))	{
			logger.error("The object name is empty!");
			throw new CCloudException(ERRORID.INVALIDHANDLE);
		}
		
		// An empty key or value is only logged and skipped; no exception reaches the caller.
		if (CAAzureUtils.isEmpty(key) || CAAzureUtils.isEmpty(value)) {
			logger.error("The key or the value is empty!");
			return;
		}

		// The stored value is the encoded form, and that same string later becomes the blob's
		// metadata.
		value = CAAzureUtils.encodeURL(value);
		logger.debug("Key " + key + " Value  " + value);
		try {
			// Locks on the list object so that concurrent setters do not change the map at the
			// same time.
			synchronized (m_MetaDataList) {
				m_MetaDataList.metaDataList.put(key, value);
			}
		} catch (RuntimeException ex) {
			CAAzureUtils.processRuntimeException(ex);
		}
	}
	
	@Override
	public void WriteObject(byte[] buf,
							long size)
					throws CCloudException
	{
		// Validation and the permission check run before any argument check, so a CACLOUD
		// permission failure is reported ahead of a bad buffer or size.
		commonValidate();
		checkWritePermission();

		if(CAAzureUtils.isEmpty(this.m_szObjName))
		{
			logger.error("The object name is empty!");
			throw new CCloudException(ERRORID.INVALIDHANDLE);
		}
		
		if (CAAzureUtils.isEmpty(this.m_szOriginalObjectName)) {
			logger.error("The object name is empty!");
			throw new CCloudException(ERRORID.INVALIDHANDLE);
		}
		
		if (null == buf || buf.length == 0)
		{
			logger.error("The content is empty!");
			throw new CCloudException(ERRORID.NULLBUFFER);
		}

		if(size <= 0)
		{
			logger.error("The size is less then zero!");
			throw new CCloudException(ERRORID.SIZE_IS_ZERO);
		}

		// For example, "backup" gets RootPropertyName set to the original name, but "dir/backup"
		// does not.
		if (!this.m_szObjName.contains("/"))
		{
			SetObjectProperties(CAAzureUtils.RootPropertyName, this.m_szOriginalObjectName);
		}
		
		try {
			synchronized (this.m_szObjName) {
				// the block blob version or compressed or encrypted data use block blobs, otherwise page blobs
				if (update) {
					if (CAAzureConstants.VERSION_BLOCKBLOB.equals(CAAzureUtils
							.getVersion(this.m_config))
							|| ((flag & CAAzureConstants.DATA_FLAG_COMPRESSED) != 0)
							|| ((flag & CAAzureConstants.DATA_FLAG_ENCRYPTED) != 0)) {
						updateBlockBlob(this.getBlobContainer()
								.getBlockBlobReference(this.m_szObjName), buf,
								size);
					} else {
						updatePageBlob(this.getBlobContainer()
								.getPageBlobReference(this.m_szObjName), buf,
								size);
					}
				} else {
					if (CAAzureConstants.VERSION_BLOCKBLOB.equals(CAAzureUtils
							.getVersion(this.m_config))
							|| ((flag & CAAzureConstants.DATA_FLAG_COMPRESSED) != 0)
							|| ((flag & CAAzureConstants.DATA_FLAG_ENCRYPTED) != 0)) {
						writeBlockBlob(buf, size);
					} else {
						writePageBlob(buf, size);
					}
				}
			}
		} catch (StorageException ex) {
			CAAzureUtils.processStorageException(ex);
		} catch (RuntimeException ex) {
			CAAzureUtils.processRuntimeException(ex);
		}
	}

	/**
	 * Creates a new block blob with binary content type and a copy of every metadata entry. Only
	 * the first size bytes of buf are uploaded; for example, with a 4096-byte buffer and size
	 * 1000, bytes 0 to 999 are sent.
	 */
	private void writeBlockBlob(byte[] buf,
			 					long size) throws CCloudException
	{
		logger.debug("buffer.size=" + buf.length + ", size=" + size);
		try 
		{
			checkWritePermission();
			// Setting the properties of blob
			IBlobProperties props = new BlobProperties(this.m_szObjName);
			props.setContentType(CAAzureConstants.CONTENT_TYPE_BINARY);

			// now add the custom Meta Data list to the objects.
			if (m_MetaDataList.metaDataList.size() > 0)
			{
				// adding the meta data to the service.
				NameValueCollection metaDataCollection = new NameValueCollection();
				for (Map.Entry<String, String> item : m_MetaDataList.metaDataList.entrySet())
				{
					metaDataCollection.put(item.getKey(), item.getValue());
				}
				props.setMetadata(metaDataCollection);
			}
			// Wrapping the buffer for upload.
			BlobMemoryStream blobMemory = null;
			if (size > 0)
			{
				blobMemory = new BlobMemoryStream(buf, 0, (int) size);
			}
			else
			{
				blobMemory = new BlobMemoryStream(buf);
			}

			BlobContents contents = new BlobContents(blobMemory);
			this.getBlobContainer().createBlockBlob(props, contents);
		}
		catch (StorageException ex) {
			CAAzureUtils.processStorageException(ex);
		} catch (RuntimeException ex) {
			CAAzureUtils.processRuntimeException(ex);
		}
	}

	private void writePageBlob(byte[] buf,
		 			 		   long size) throws CCloudException
	{
		logger.debug("buffer.size=" + buf.length + ", size=" + size);
		// Clamps size to the buffer, so size 5000 with a 4096-byte buffer uploads 4096 bytes.
		if (size > buf.length)
		{
			size = buf.length;
		}

		try 
		{
			checkWritePermission();
			// Setting the properties of blob
			IBlobProperties props = new BlobProperties(this.m_szObjName);

			// now add the custom Meta Data list to the objects.
			if (m_MetaDataList.metaDataList.size() > 0)
			{
				// adding the meta data to the service.
				NameValueCollection metaDataCollection = new NameValueCollection();
				for (Map.Entry<String, String> item : m_MetaDataList.metaDataList.entrySet())
				{
					metaDataCollection.put(item.getKey(), item.getValue());
				}
				props.setMetadata(metaDataCollection);
			}

			// The blob is created with an empty metadata collection; the real metadata is attached
			// afterwards through setProperties.
			NameValueCollection metaDataCollection = new NameValueCollection();
			// The capacity of the page blob comes from flag and the clamped size, then is narrowed
			// to int.
			int actualSize = (int) CAAzureUtils.getObjectActualSize(this.flag, size);
			IPageBlob pageBlob = this.getBlobContainer().createPageBlob(props, actualSize, metaDataCollection);

			if (null == pageBlob)
			{
				logger.error("Create PageBlob failed!");
				throw new CCloudException(ERRORID.UNKNOWN_ERROR);
			}

			pageBlob.setProperties(props);
			uploadPageBlob(buf, size, pageBlob);
		} catch (StorageException ex) {
			CAAzureUtils.processStorageException(ex);
		} catch (RuntimeException ex) {
			CAAzureUtils.processRuntimeException(ex);
		}
	}

	/**
	 * Writes the buffer in the ranges given by splitPageRanges, going from the last range to the
	 * first, with a permission check before each range.
	 */
	private void uploadPageBlob(byte[] buf,
				long size,
				IPageBlob pageBlob) throws CCloudException {
		// calculate the page break.
		IPageRange[] ranges = CAAzureUtils.splitPageRanges((int)size);
		int rangeCount = ranges.length;
		for (int i = rangeCount -1; i >=0; i--) {
			IPageRange range = ranges[i];
			if (logger.isDebugEnabled()) {
				logger.debug(MessageFormat.format(
						"Upload page with range {0}", range));
			}

			int from = range.getStartOffset();
			int to = range.getEndOffset();

			// Ranges are inclusive, so a range from 0 to 511 gives length 512. The last range is
			// cut to end at size; if it ran from 512 to 1023 with size 1000, length would be 488.
			int length = to - from + 1;
			if (i == rangeCount - 1) {
				length = (int) size - from;
			}
			// Get the data to write
			BlobMemoryStream stream = new BlobMemoryStream(buf, from, length);

			NameValueCollection headers = new NameValueCollection();
			headers.put("x-ms-range", String.format("bytes=%d-%d", from, to));

			checkWritePermission();
			pageBlob.writePages(stream, range, headers);
		}
	}
	
	/**
	 * Same steps as writeBlockBlob, except that the container's updateBlockBlob replaces an
	 * existing blob instead of creating one.
	 */
	private void updateBlockBlob(IBlockBlob blockBlob, byte[] buf, long size)
			throws CCloudException {
		logger.debug("buffer.size=" + buf.length + ", size=" + size);
		try {
			checkWritePermission();
			// Setting the properties of blob
			IBlobProperties props = new BlobProperties(this.m_szObjName);
			
			props.setContentType(CAAzureConstants.CONTENT_TYPE_BINARY);

			// now add the custom Meta Data list to the objects.
			if (m_MetaDataList.metaDataList.size() > 0) {
				// adding the meta data to the service.
				NameValueCollection metaDataCollection = new NameValueCollection();
				for (Map.Entry<String, String> item : m_MetaDataList.metaDataList
						.entrySet()) {
					metaDataCollection
					.put(item.getKey(), item.getValue());
				}
				props.setMetadata(metaDataCollection);
			}
			// Wrapping the buffer for upload.
			BlobMemoryStream blobMemory = null;
			if (size > 0) {
				blobMemory = new BlobMemoryStream(buf, 0, (int) size);
			} 
			else
			{
				blobMemory = new BlobMemoryStream(buf);
			}

			BlobContents contents = new BlobContents(blobMemory);
			this.getBlobContainer().updateBlockBlob(props, contents);
		}
		catch (StorageException ex) {
			CAAzureUtils.processStorageException(ex);
		} catch (RuntimeException ex) {
			CAAzureUtils.processRuntimeException(ex);
		}
	}
	
	/**
	 * Metadata is pushed, and write permission checked, only when the map has entries. The page
	 * data is then written over the existing blob.
	 */
	private void updatePageBlob(IPageBlob pageBlob, byte[] buf, long size)
			throws CCloudException {
		logger.debug("buffer.size=" + buf.length + ", size=" + size);

		if (m_MetaDataList.metaDataList.size() > 0) {
			IBlobProperties props = pageBlob.getProperties();
			NameValueCollection metaDataCollection = new NameValueCollection();
			for (Map.Entry<String, String> item : m_MetaDataList.metaDataList
					.entrySet()) {
				metaDataCollection
				.put(item.getKey(), item.getValue());
			}
			props.setMetadata(metaDataCollection);

			checkWritePermission();
			pageBlob.setProperties(props);
		}

		try {
			uploadPageBlob(buf, size, pageBlob);
		} catch (StorageException ex) {
			// BadRange means the existing page blob is too small for the new data, so it is
			// deleted and recreated at the new size through writePageBlob. Any other storage error
			// is handled by processStorageException.
			if (ex.getErrorCode() == StorageErrorCode.BadRange) {
				logger.debug("The size of the pageblob is not enough!");
				this.getBlobContainer().deleteBlob(this.m_szObjName);
				writePageBlob(buf, size);
			} else {
				CAAzureUtils.processStorageException(ex);
			}
		} catch (RuntimeException ex) {
			CAAzureUtils.processRuntimeException(ex);
		}
	}
	
	/**
	 * Applies only to the CACLOUD vendor. A missing SAS raises INITALIZATION_ERROR, and a missing
	 * write permission triggers one updateSAS refresh. If the permission is still missing after
	 * the refresh, a not-enough-space code maps to NOT_ENOUGH_SPACE and any other code maps to
	 * UNKNOWN_ERROR.
	 */
	private void checkWritePermission() throws CCloudException{
		if (this.m_config.getVendorType() == VendorType.CACLOUD) {
			AzureSAS azureSAS = this.m_config.getAzureSAS();
			if (null == azureSAS) {
				logger.error("The AzureSAS is empty!");
				throw new CCloudException(ERRORID.INITALIZATION_ERROR);
			}

			if (!azureSAS.isHasWritePermission()) {
				azureSAS.updateSAS();
				if (!azureSAS.isHasWritePermission()) {
					if (azureSAS.getErrorCode() == CAAzureConstants.CACLOUD_ERRORCODE_NOT_ENOUGH_SPACE) {
						throw new CCloudException(ERRORID.NOT_ENOUGH_SPACE);
					}
					throw new CCloudException(ERRORID.UNKNOWN_ERROR);
				}
			}
		}
	}
}
