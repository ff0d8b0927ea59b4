/*
 * Answers account-level queries for one plugin configuration, branching on the configured vendor
 * type. Azure requests go through the blob storage client or blob container reached from the
 * inherited config, while CA Cloud requests are passed to CAAzureUtils together with that config.
 * Storage and runtime exceptions are handed to CAAzureUtils handlers; if a handler returns instead
 * of throwing, the method returns whatever value it had built up to that point.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.error.StorageException;

public class CAzureAccountInfo extends CCloudObject
{
    private static final Logger logger = Logger.getLogger(CAzureAccountInfo.class);

    public CAzureAccountInfo()
    {
        super();
    }

    /**
     * @param config
     * @throws CCloudException
     */
    public CAzureAccountInfo(CAzurePlugInConfig config) throws CCloudException
    {
        super(config);
    }

    /**
     * @param objName
     * @param config
     * @throws CCloudException
     */
    public CAzureAccountInfo(String objName, CAzurePlugInConfig config) throws CCloudException
    {
        super(objName, config);
    }

    /** Description: retrieve account name for the specified cloud account information.
     * Input: None
     * Output: 
     *           Value of the function: account name (a string representing the defined account)
     *           other output parameters: None
     * @throws CCloudException 
     */
    public String GetUniqueAccountName() throws CCloudException
    {
        String accountName="";
        try
        {
            if (m_config.getVendorType() == VendorType.AZURE)
            {
                // The client is validated before it is asked for anything.
                validateBlobStorageClient();
                accountName = getBlobStorageClient().getAccountName();
            }
            else if (m_config.getVendorType() == VendorType.CACLOUD)
            {
                accountName = CAAzureUtils.getAccountName(m_config);
            }
            else
            {
                logger.error("Unknown vendor type!");
                // Any vendor type other than AZURE or CACLOUD, including null, ends here, because
                // both comparisons above fail.
                throw new CCloudException(ERRORID.INVLAID_ARGUMENTS);
            }
        }
        catch(StorageException ex)
        {
            CAAzureUtils.processStorageException(ex);
        }
        catch(RuntimeException ex)
        {
            CAAzureUtils.processRuntimeException(ex);
        }

        // Still the empty string if an exception handler returned without throwing.
        return accountName;
    }

    
    /** Description: sum up the sizes of all the blobs in the configured container.
     * @throws CCloudException 
     *
     */
    public Long GetAllObjectsSize() throws CCloudException 
    {
        commonValidate();
        
        long sumSize = 0;
        // An empty container name is rejected before any listing, since the total is taken over
        // one container.
        if( CAAzureUtils.isEmpty(m_config.getContainerName()) )
            throw new CCloudException (ERRORID.INVALID_BUKET_NAME);
        
        try
        {
            Iterator<IBlobProperties> iter = null;
            // Only fetching the iterator holds the lock on this object; the iteration below runs
            // outside it.
            synchronized(this)
            {
	            iter = this.getBlobContainer().listBlobs();
            }

            if (iter != null){
                while(iter.hasNext()){
                	IBlobProperties blobProps = iter.next();
                	// Sizes add up in a long, e.g. blobs of 100 and 250 bytes give 350; an empty
                	// container or a null iterator leaves the total at 0.
                	long contentLength = blobProps.getContentLength();
                	
                	if(logger.isDebugEnabled())
                	    logger.debug("size of " + blobProps.getName() + " is:" + blobProps.getContentLength());
            
                	sumSize = sumSize + contentLength;
                }
            }
        }
        catch(StorageException ex)
        {
            CAAzureUtils.processStorageException(ex);
        }
        catch(RuntimeException ex)
        {
            CAAzureUtils.processRuntimeException(ex);
        }

        // Autoboxed to Long; if an exception stops the loop and the handler returns, this is the
        // sum of the blobs read so far.
        return sumSize;
    }

 
    /** Description: retrieve the list of regions available; only supported for CA Cloud.
     * @return 
     * @throws CCloudException 
     *
     */
    public String[] getRegions() throws CCloudException
    {
        String[] regions = null;
        // Only CA Cloud can list regions; Azure and every other vendor type get NOT_IMPLEMENTED.
        if (m_config.getVendorType() == VendorType.CACLOUD){
            regions = CAAzureUtils.getRegions(m_config);
        }else{
            throw new CCloudException (ERRORID.NOT_IMPLEMENTED);
        }   
        return regions;
    }
    
    public List<String> getArchiveSet() throws CCloudException{
        // Same vendor rule as getRegions: the archive sets come from CAAzureUtils for CA Cloud
        // only.
        if (m_config.getVendorType() == VendorType.CACLOUD){
            return CAAzureUtils.getArchiveSet(m_config);
        }else{
            throw new CCloudException (ERRORID.NOT_IMPLEMENTED);
        }                 
    }

}
