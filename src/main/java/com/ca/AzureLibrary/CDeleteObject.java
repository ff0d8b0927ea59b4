package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.error.StorageException;

/**
 * This class has methods to delete object from Azure storage
 */
public class CDeleteObject extends CCloudObject {
	private static final Logger logger = Logger.getLogger(CDeleteObject.class);

	/**
     * Constructor. Initializes m_szObjName member of the class
     */
	public CDeleteObject() {
		super();
	}
	
	public CDeleteObject(CAzurePlugInConfig config) throws CCloudException {
		super(config);
	}
	
	public CDeleteObject(String objName, CAzurePlugInConfig config) throws CCloudException {
		super(objName, config);
	}

	/**
	 * Delete a container specified by its name from blob storage
	 * @param containerName - container name
	 * @throws CCloudException
	 */
	public void DeleteContainer(String containerName) throws CCloudException {
		commonValidate();
		try {
			synchronized(this) {
				getBlobStorageClient().deleteContainer(containerName);
			}
		} catch(StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch(RuntimeException e) {
			CAAzureUtils.processRuntimeException(e);
		}
	}

	/**
	 * Delete object specified by its name from the blob storage
	 * @throws CCloudException
	 */
	public void DeleteObject() throws CCloudException {
		commonValidate();
		DeleteObject(m_szObjName);	
	}

	@Override
	public void DeleteObject(String objectName) throws CCloudException {
		commonValidate();
		if(CAAzureUtils.isEmpty(objectName)) {
			logger.error("The object name is empty!");
			throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
		}

		try {
			synchronized(this) {
				if (getBlobContainer().isBlobExist(objectName)) {
					getBlobContainer().deleteBlob(objectName);
				}
			}
		} catch (StorageException e) {
			CAAzureUtils.processStorageException(e);
		} catch(RuntimeException e) {
			CAAzureUtils.processRuntimeException(e);
		}
	}
	
	public void DeleteObject(String[] objectNames) throws CCloudException {
		commonValidate();
		
		if (objectNames != null)
		{
			for (String objectName: objectNames)
			{
				DeleteObject(objectName);
			}
		}	
	}
}
