package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlob;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.blob.io.BlobMemoryStream;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.NameValueCollection;

/**
 * This class performs read operation on a blob. It inherits CCloudObject and overrides its methods  
 */
public class CReadObject extends CCloudObject {
	private static final Logger logger = Logger.getLogger(CReadObject.class);

	/**
	 * Per-instance metadata cache, filled by the first successful GetObjectProperties and never
	 * cleared. Later metadata changes on the blob are not seen through this instance.
	 */
	private JMetaDataList m_MetaDataList = new JMetaDataList(); // meta data store map cache

	/**
     * Constructor. Initializes m_szObjName member of the class
     */
	public CReadObject() {
		super();
	}
	
	public CReadObject(String objName, CAzurePlugInConfig config) throws CCloudException {
		super( objName, config);

	}

	/**
	 * This method gets property of an object specified by key
	 * @param key - specified object key
	 * @return value -object value 
	 * @throws CCloudException
	 */
	@Override
	public Object GetObjectProperty(String key) throws CCloudException 
	{
		commonValidate();
		Object value = null;
		JMetaDataList metaData = new JMetaDataList();
		try {
			// An empty object name or key returns null instead of raising PROPERTY_NOT_FOUND.
			if( CAAzureUtils.isEmpty(m_szObjName) || CAAzureUtils.isEmpty(key)) {
				return null;
			}
			
			// An empty cache means the blob is read now, which fills both the local list and the
			// cache.
			if (m_MetaDataList.metaDataList.size() == 0) {
				GetObjectProperties(metaData);
			} else {
				metaData = m_MetaDataList;
			}			
			 if(metaData != null && metaData.metaDataList.size() != 0) {
				 
				 Iterator<Map.Entry<String, String>> iter = metaData.metaDataList.entrySet().iterator();
				 Map.Entry<String, String> entry;
				
				 while (iter.hasNext()) {
					entry = iter.next();
					// Keys match case-insensitively; the first match in iteration order wins.
					if (key.equalsIgnoreCase(entry.getKey())) {
						value = entry.getValue();
						break;
					}
				} 				 
			 }

			if(value == null) {
				logger.error("Property Not found :- " + key + " of " + m_szObjName);
				throw new CCloudException(ERRORID.PROPERTY_NOT_FOUND);
			}

		} catch(StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch(RuntimeException e) {
			CAAzureUtils.processRuntimeException(e);
		} 

		return value;
	}
	
	/**
	 * This method gets properties of an object specified by meta data list
	 * @param metaData - meta data list of the object
	 * @throws CCloudException
	 */
	@Override
	public void GetObjectProperties( JMetaDataList metaData) throws CCloudException
	{
		commonValidate();
		if( CAAzureUtils.isEmpty(m_szObjName)) {
			throw new CCloudException(ERRORID.INVALIDHANDLE);
		}
		
		logger.debug("GetObjectProperties objName:" + m_szObjName);
		
		try {
			// Locks on the cache so that concurrent first calls read the blob's metadata only
			// once.
			synchronized(m_MetaDataList) {
				if (m_MetaDataList.metaDataList.size() != 0) {
					// Entries are added to the caller's list, so entries the caller already holds
					// remain.
					metaData.metaDataList.putAll(m_MetaDataList.metaDataList);
					return;
				}
				
				if (null == getBlobContainer()) {
					logger.error("The BlobContainer is null or is not exists!");
					throw new CCloudException(ERRORID.INVALIDHANDLE);
				}
				
				if (m_MetaDataList.metaDataList.size() == 0) {
					// The object is always addressed as a page blob.
					IBlob blob = getBlobContainer().getPageBlobReference(m_szObjName);
					IBlobProperties props = blob.getProperties();

					NameValueCollection values = props.getMetadata();
					if (values != null)
					{							
						for (String name : (Set<String>) (Set) values.keySet()) {
							// Metadata values are URL-decoded, and the decoded string goes into
							// both the caller's list and the cache.
							String valString = CAAzureUtils.decodeURL(values.getSingleValue(name));
							metaData.metaDataList.put(name, valString);
							m_MetaDataList.metaDataList.put(name, valString);
						}
					}
				} else {
					metaData.metaDataList = m_MetaDataList.metaDataList; 
				}
				
			}	
		} catch(StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch(RuntimeException e) {
            CAAzureUtils.processRuntimeException(e);
        }
	}

	/**
	 * This method gets the object content / value from blob storage 
	 * @param buffer - object content 
	 * @param offset - offset into the buffer
	 * @param sizeRef - bytes of data read from the BlobMemoryStream
	 * @throws CCloudException
	 */
	@Override
	public void ReadObjectContent(byte[] buffer, long offset,
			CARefObject<Long> sizeRef) throws CCloudException {
		// On entry sizeRef holds the requested size and is used only for the bounds check; on exit
		// it holds the number of bytes copied.
		commonValidate();
		
		if (buffer == null) {
			throw new CCloudException(ERRORID.NULLBUFFER);
		}

		if (logger.isDebugEnabled()) {
			logger.debug(String.format("ReadObjectContent is called, object name is %s buffer size is %d and offset is %d", m_szObjName, buffer.length, offset));
		}
		
		try {
			// Offset plus requested size must fit in the buffer. For example, a 100-byte buffer
			// with offset 10 and a requested size of 95 is rejected.
			if (buffer.length < offset + sizeRef.argvalue) {
				throw new CCloudException(ERRORID.NOT_ENOUGH_BUFFER);
			}

			// read the entire blob content, then copy it into the buffer from the offset on
			BlobMemoryStream blobStream = new BlobMemoryStream();
			IBlob blob = getBlobContainer().getPageBlobReference(m_szObjName);
			blob.getContents(blobStream);
			byte[] blobBytes = blobStream.getBytes();
			blobStream.close();
			blobStream = null;
			
			final int byteCount = Math.min(buffer.length, blobBytes.length);
			// The same index is used for blob and buffer, so blob bytes before offset are skipped
			// rather than moved to the buffer start. With a 100-byte buffer, offset 10 and a
			// 60-byte blob, bytes 10 to 59 are copied.
			for (int i = (int) offset; i < byteCount; i++) {
				buffer[i] = blobBytes[i];
			}
			blobBytes = null;
			
			// In the example above this gives 60 - 10 = 50. If offset is at or past the copied
			// range, the result is clamped to 0.
			sizeRef.argvalue = Long.valueOf(Math.max(byteCount - offset, 0));	
		} catch (StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch (IOException e) {
			CAAzureUtils.processException(e);
		} catch(RuntimeException e) {
			CAAzureUtils.processRuntimeException(e);
		}			
		
	}	
}
