package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;

import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.BlobStorageClient;
import org.soyatec.windowsazure.blob.IBlobContainer;

/**
 * This class acts as base class for all Azure operations. Provides methods for common validation of BlobstorageClient, BlobContainer
 */
public  class CCloudObject  {
	/**
	 * Logger for Azure class
	 */
	protected static final Logger logger = Logger.getLogger(CCloudObject.class);

	/**
	 * Stores the blob object name(file name or object key name)
	 */
	protected String m_szObjName;
	/**
	 * Represents the blob service client
	 */
	private BlobStorageClient m_blobStorageClient;

    /**
     * Stays null after the no-arg constructor until Init is called; both getters below throw
     * INITALIZATION_ERROR while it is null.
     */
    protected CAzurePlugInConfig m_config;
    /**
	 * Blob container
	 */
	private IBlobContainer m_blobContainer;

    /**
	 * Constructor. Initializes m_szObjName members of the class
	 */
	public CCloudObject()
	{	
		// Only this constructor sets the name to an empty string; the config-only constructor
		// leaves it null.
		m_szObjName="";
	}

    /**
	 * Instantiates an instance of CCloudObject with a CAzurePlugInConfig configuration.
	 * @param config configuration for the blob service.
	 * @throws CCloudException
	 */
	public CCloudObject(CAzurePlugInConfig config) throws CCloudException {
		Init(config);
    }

    public CCloudObject(String objName, CAzurePlugInConfig config) throws CCloudException {
    	m_szObjName = objName;
		Init(config);
    }
    
    /**
     * Only stores the configuration. A client or container already cached from an earlier
     * configuration is kept, not fetched again.
     */
    public void Init(CAzurePlugInConfig config) throws CCloudException {
    	m_config = config;
	}
		
    /**
     * The client check runs first. The container check applies to every vendor type.
     */
    protected void commonValidate() throws CCloudException {
    	validateBlobStorageClient();
    	validateBlobContainer();
    }
    
    /**
     * Only the AZURE vendor type needs a blob service client; for other vendor types this check
     * passes without one.
     */
    protected void validateBlobStorageClient() throws CCloudException {
    	if (m_config.getVendorType() == VendorType.AZURE)
		{
			if(null == getBlobStorageClient())
			{
				logger.error("The BlobStorageClient is null");
				throw new CCloudException(ERRORID.INITALIZATION_ERROR);
			}
		}
    }
    
    protected void validateBlobContainer() throws CCloudException {
		if(null == getBlobContainer())
    	{
			logger.error("The BlobContainer is null or is not exists!");
			throw new CCloudException(ERRORID.INITALIZATION_ERROR);
    	}
    }
    
   	/**
   	 * The base class rejects every object operation with NOT_IMPLEMENTED; subclasses override only
   	 * the operations they support.
   	 */
   	public void SetObjectProperties(String key, String Val) throws CCloudException {    
   		throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
		
	}

	public void WriteObject(byte[] buffer, long size) throws CCloudException {
		throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
		
	}

	public Object GetObjectProperty(String key) throws CCloudException 
	{
		throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
	}	

	public void ReadObjectContent(byte[] buffer, long offset,
			CARefObject<Long> sizeRead) throws CCloudException 
	{	
		throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
	}

    public void GetObjectProperties( JMetaDataList metaData ) throws CCloudException
	{
		throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
	}
	
	public Boolean IsObjectExist( String objName) throws CCloudException
	{
		throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
	}
	
	public TreeMap<String, JMetaDataList> GetObjectSubList( String rootPath) throws CCloudException
	{
		throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
	}
	
	public void DeleteObject(String rootPath) throws CCloudException
	{
		throw new CCloudException(ERRORID.NOT_IMPLEMENTED);
	}
	
	/**
	 * This method gets the blob container from the configuration on first use and caches it
	 * @return m_blobContainer - Blob container  
	 * @throws CCloudException
	 */
	 protected IBlobContainer getBlobContainer() throws CCloudException
	{
	    if(m_config == null)
	    {
	        throw new CCloudException(ERRORID.INITALIZATION_ERROR);
	    }

	    // Asks the configuration once and reuses the result. A null result is not cached, so the
	    // next call asks again.
	    if(m_blobContainer == null)
	    {
	        m_blobContainer = m_config.getBlobContainer();
	    }

		return m_blobContainer;
	}
	 
	/**
	 * This method gets the blobstorageclient to get the blob service 
	 * @return m_blobStorageClient - represents blobstorage client
	 * @throws CCloudException
	 */
	protected BlobStorageClient getBlobStorageClient() throws CCloudException
	{
	    if(m_config == null)
        {
            throw new CCloudException(ERRORID.INITALIZATION_ERROR);
        }

	    // Same caching rule as the container: fetched once, and asked again while still null.
	    if(m_blobStorageClient == null)
	    {
	        m_blobStorageClient = m_config.getBlobStorageClient();  
	    }

		return m_blobStorageClient;
	}
}
