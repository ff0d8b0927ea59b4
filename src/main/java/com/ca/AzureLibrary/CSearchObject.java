package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.error.StorageException;

/**
 * This class performs search operations on blob and blob container. It inherits CCloudObject and overrides its methods  
 */
public class CSearchObject extends CCloudObject {
	private static final Logger logger = Logger.getLogger(CSearchObject.class);

	/**
     * Constructor. Initializes m_szObjName member of the class
     */
	public CSearchObject() {
		super();		
	}
	
	public CSearchObject(String objName, CAzurePlugInConfig config) throws CCloudException {
		super(objName, config);
	}
	
	public CSearchObject(CAzurePlugInConfig config) throws CCloudException {
		super(config);
	}
	
	/**
	 * Query existance of blob in specified container.
	 * @param objectName - blob name or blob key
	 * @return false - blob is not exist, true - blob is exist
	 * @throws CCloudException
	 */
	@Override
	public Boolean IsObjectExist( String objectName) throws CCloudException {
		// Checks the name passed in, not m_szObjName.
		commonValidate();	
		boolean isExist = false; 
		try {
			logger.debug(objectName);
			isExist = getBlobContainer().isBlobExist(objectName);
		} catch (StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch(RuntimeException e) {
			CAAzureUtils.processRuntimeException(e);
		}
		return isExist;
	}

	/**
	 * Query existance of container in storage vendor.
	 * @param containerName - container name
	 * @throws CCloudException
	 */
	public ERRORID IsContainerExist( String containerName) throws CCloudException {
		// An empty name throws. Other outcomes come back as return codes: BUCKET_EXISTED or
		// BUCKET_NOT_EXISTED for AZURE, NOT_IMPLEMENTED for CACLOUD, INVLAID_ARGUMENTS otherwise.
		if(CAAzureUtils.isEmpty(containerName)) {
			throw new CCloudException(ERRORID.INITALIZATION_ERROR);
		}

		// Stays INVLAID_ARGUMENTS if the Azure query fails and the exception handler returns
		// normally.
		ERRORID retValue =  ERRORID.INVLAID_ARGUMENTS;
		if(m_config.getVendorType() == VendorType.AZURE) {
			// Only the client is validated here. The container does not need to exist, unlike in
			// commonValidate.
			validateBlobStorageClient();
			
			logger.debug("check where container exists!");
			try {
				if (getBlobStorageClient().isContainerExist(containerName)) {
					retValue =  ERRORID.BUCKET_EXISTED;
				} else {
					retValue =  ERRORID.BUCKET_NOT_EXISTED;
				}
			} catch (StorageException e) {
				CAAzureUtils.processStorageException(e);
			} catch(RuntimeException e) {
				CAAzureUtils.processRuntimeException(e);
			}
		} else if (m_config.getVendorType() == VendorType.CACLOUD) {
			return  ERRORID.NOT_IMPLEMENTED;
		}
		else {
			logger.error("Unknown vendor type!");
			return ERRORID.INVLAID_ARGUMENTS;
		}

		return retValue;
	}

	/**
	 * This method returns a list of objects specified by- objects root path or container name
	 * @param rootPath - object root path
	 * @return subObjList - list of objects 
	 * @throws CCloudException
	 */
	@Override 
	public TreeMap<String, JMetaDataList> GetObjectSubList(String rootPath)  throws CCloudException {
		commonValidate();
		
		TreeMap<String, JMetaDataList> subObjList = new TreeMap<String, JMetaDataList> ();
		try {
			// Lists every blob in the container, with no prefix filter.
			Iterator<IBlobProperties> itor = getBlobContainer().listBlobs(null, true);	
			
			while (itor.hasNext()) {			
				IBlobProperties props = itor.next();
				String tmpName = CAAzureUtils.decodeURL(props.getName());						
				CReadObject readObject;
				
					// A fresh reader per blob means one metadata request per listed blob; nothing
					// is shared through the per-instance cache.
					readObject = new CReadObject(tmpName, m_config);				
					JMetaDataList metaData = new JMetaDataList();
					readObject.GetObjectProperties(metaData);
				
				// Blobs with no metadata, or with no root property, are left out of the result.
				if (metaData.metaDataList.size() != 0) {
					if(!subObjList.containsKey(tmpName)){
						Iterator<Map.Entry<String, String>> iter = metaData.metaDataList.entrySet().iterator();
						Map.Entry<String, String> entry;
						while (iter.hasNext()) {
							entry = iter.next();
							if (CAAzureUtils.RootPropertyName.equalsIgnoreCase(entry.getKey())) {					
								// The result is keyed by the root property value rather than the
								// blob name, and is sorted by that value.
								subObjList.put(entry.getValue().toString() , metaData);
								break;
							}
						}
					}
				}
			}
			
		} catch (StorageException ex) {
			CAAzureUtils.processStorageException(ex);
		} catch(RuntimeException e) {
			CAAzureUtils.processRuntimeException(e);
		}

		return subObjList;
	}
}
