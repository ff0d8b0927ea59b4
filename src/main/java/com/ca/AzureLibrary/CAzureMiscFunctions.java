/*
 * Provides account-wide operations for the plugin, each branching on the config's vendor type.
 * ListContainers returns its result through a CARefObject out-parameter: for Azure it lists the
 * account's blob containers and keeps only names that pass the Azure naming check, and for CA
 * Cloud it fills the same array type with machine names from CAAzureUtils. CheckConnectivity only
 * asks the current client for its account name. TestConnectionToCloud rebuilds the client and
 * lists containers to exercise the credentials, then resets the client in a finally block so the
 * next access initializes again.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IBlobContainer;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.Utilities;

public class CAzureMiscFunctions extends CCloudObject
{
    private static final Logger logger = Logger.getLogger(CAzureMiscFunctions.class);

    
    /**
     * @param config
     * @throws CCloudException
     */
    public CAzureMiscFunctions(CAzurePlugInConfig config) throws CCloudException
    {
        super(config);
    }

    /**
     * Description: retrieve list of existing containers for the specified account.
     * For CA Cloud the machine list is returned instead.
     * Output: containers - output parameter receiving the array of containers.
     * Value of the function: ERRORID.NOERROR on success
     * @param containers 
     * @throws CCloudException 
     *
     */
    public ERRORID ListContainers(CARefObject<CAAzureContainer[]> containers) throws CCloudException
    {
        logger.debug("list containers for the specified account");
        // Stays NOERROR; failures are reported by exception rather than by this return value.
        ERRORID ret = ERRORID.NOERROR;
        
        if (m_config.getVendorType() == VendorType.AZURE)
        {        
            validateBlobStorageClient();
            try
            {
                List<IBlobContainer> blobContainers = getBlobStorageClient().listBlobContainers();
                List<String> containerNames = new ArrayList<String>();
                for(IBlobContainer container : blobContainers)
                {
                	String containerName = container.getName();
                	// Names that fail the check are dropped, so the result can be shorter than the
                	// account's container list.
                	if (validateContainerName(containerName))
                        containerNames.add(containerName);
                }
                
                // The array is sized after filtering, so every slot gets a container object.
                containers.argvalue = new CAAzureContainer[containerNames.size()];
                for(int i=0; i<containerNames.size(); ++i)
                {
                    containers.argvalue[i] = new CAAzureContainer();
                    containers.argvalue[i].containerName = containerNames.get(i);
                    
                    logger.debug("valid container name:" + containers.argvalue[i].containerName);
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
        }
        else if (m_config.getVendorType() == VendorType.CACLOUD)
        {
            try
            {
                // For CA Cloud each machine name goes into a containerName field; an empty machine
                // list gives a zero-length array.
                List<String> machineNames = CAAzureUtils.getMachineList(m_config);
                containers.argvalue = new CAAzureContainer[machineNames.size()];
                int i = 0;
                for (String machine : machineNames){
                    containers.argvalue[i] = new CAAzureContainer();
                    containers.argvalue[i].containerName = machine;
                    
                    logger.debug("Get machine:" + machine);
                    i++;
                }
            }
            catch (RuntimeException ex)
            {
                // Only RuntimeException is handled in this branch; StorageException isn't caught
                // here.
                CAAzureUtils.processRuntimeException(ex);
            } 
        }
        else
        {
            logger.error("Unsupport Vendor Type:" + m_config.getVendorType());
            throw new CCloudException(ERRORID.PROVIDERNOTSUPPORTED);
        }  
        return ret;
    }
    
    /**
     * To check this to determine when the container name is invalid.
     * @param containerName
     * @return
     */
    public boolean validateContainerName(String containerName)
    {
        // Delegates to the Azure SDK's container and queue name rule; ListContainers uses it to
        // filter the listing.
        return Utilities.isValidContainerOrQueueName(containerName);
    }
    
    /** Description: check if the connectivity or credentials are valid to access the cloud account.
     *                     This api does not always connect to cloud to validate.
     * @throws CCloudException 
     *
     */
    public Boolean CheckConnectivity() throws CCloudException
    {
        boolean ret=false;
        
        try
        {
            if (m_config.getVendorType() == VendorType.AZURE)
            {
                validateBlobStorageClient();
                String name = getBlobStorageClient().getAccountName();
                // Azure counts as reachable when the client reports a non-empty account name.
                if (!CAAzureUtils.isEmpty(name))
                {
                    logger.info ("Account Name is:"+ name);
                    ret = true;
                }
            }
            else if (m_config.getVendorType() == VendorType.CACLOUD)
            {
                //Always true.
                ret = true;
            }
            else
            {
                logger.error("Unknown vendor type!");
                // Unknown vendors return false rather than throwing, unlike ListContainers, which
                // throws PROVIDERNOTSUPPORTED.
                ret = false;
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
        
        return ret;
    }
    
    public Boolean TestConnectionToCloud() throws CCloudException
    {
        boolean ret=false;
        try
        {            
            if (m_config.getVendorType() == VendorType.AZURE)
            {
                //Reload the client, no matter whether config has been initiated.
                m_config.ResetBlobStorageClient();
                validateBlobStorageClient();
                //Verify the credentials by connecting to the cloud account.
                getBlobStorageClient().listBlobContainers();
                // Reached only if the listing call returned without an exception.
                ret = true;
            }
            else if (m_config.getVendorType() == VendorType.CACLOUD)
            {
                //Always true.
                ret = true;
            }
            else
            {
                logger.error("Unknown vendor type!");
                ret = false;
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
        finally
        {
            // Runs after success or failure alike, so the next getBlobStorageClient or
            // getBlobContainer call reruns initialization instead of reusing the test client.
            m_config.ResetBlobStorageClient();
        }
        
        // False only for an unknown vendor, or when an exception handler returned without
        // throwing.
        return ret;
    }
    
}
