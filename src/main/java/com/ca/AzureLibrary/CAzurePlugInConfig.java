/*
 * Holds the connection settings for one cloud target and lazily builds the objects that reach it.
 * Setters fill in the vendor, base URL, credentials, container name, proxy and retry values. The
 * first call to getBlobStorageClient or getBlobContainer runs initiate once, which validates the
 * settings and then builds either an Azure BlobStorageClient and container or, for CA Cloud, a
 * REST container authenticated by a SAS fetched through CAAzureUtils. ResetBlobStorageClient
 * clears the initiated flag so the next access builds again. Set the vendor type before the
 * container name, because setContainerName splits the name only when the vendor is already CA
 * Cloud.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.azure.AzureSAS;
import com.ca.azure.CACloudAzureSASCredentials;
import com.ca.azure.ClientConfiguration;

import java.net.URI;
import java.security.InvalidParameterException;

import org.apache.http.client.HttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.soyatec.windowsazure.blob.BlobStorageClient;
import org.soyatec.windowsazure.blob.IBlobContainer;
import org.soyatec.windowsazure.blob.internal.BlobContainerRest;
import org.soyatec.windowsazure.blob.internal.RetryPolicies;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.HttpUtilities;
import org.soyatec.windowsazure.internal.util.NameValueCollection;
import org.soyatec.windowsazure.internal.util.TimeSpan;
import org.soyatec.windowsazure.internal.util.Utilities;

public class CAzurePlugInConfig 
{
    private String vendorName;
    private VendorType vendorType;
    
    /**
     * SAS (Shared Access Signature) used to access the container on CA Cloud.
     * Azure is accessed with user/password authentication.
     */
    private AzureSAS azureSAS;
    
    /** Base URL of Azure or CA Cloud service. **/
    private String baseUrl;
    
    /**
     * user name, the account name for Azure
     */
    private String userName;
    
    /**
     * user password, the storage key for Azure
     */
    private String userPassword;
    
    /**
     * Starts false; the String setter can only switch it on.
     */
    private boolean usePathStyleUris = false;
    
    /** container name where the job data will be stored
     *  using '#' to connect machine and archiveset.
     *  e.g. machinename#archiveset.
     */
    private String containerName;
 
    /** PROXY detail if connecting to the cloud through the proxy server **/
    private String proxyDomain;
    private String proxyUsername;
    private String proxyPassword;
    private String proxyHost;
    /**
     * Left at 0 unless set; it is copied into every ClientConfiguration.
     */
    private int proxyPort;
    
    /**
     * The count and the interval in seconds feed RetryPolicies.retryN for both vendors.
     */
    private int numberOfRetries = CAAzureConstants.DEFAULT_NUMBEROFRETRIES;
    private int intervalBetweenRetries = CAAzureConstants.DEFAULT_INTERVALBEWTEENRETRIES;
    
    /**
     * Volatile so the unlocked check in the getters sees the result of a finished initiate; it is
     * set only at the end of initiate and cleared only by ResetBlobStorageClient.
     */
    private volatile boolean initiated = false;
    private BlobStorageClient blobStorageClient;
    private IBlobContainer blobContainer;
    
    private int region = 12345;
    /**
     * machineName and archiveSet are derived only by setContainerName, and only for CA Cloud.
     */
    private String machineName;
    private String archiveSet;
        
    public String getMachineName() {
		return machineName;
	}

	public String getArchiveSet() {
		return archiveSet;
	}

	public String getContainerName() {
		return containerName;
	}
    
    public CAzurePlugInConfig()
    {
        super();
        baseUrl = "";
        userName = "";
        userPassword = "";
        usePathStyleUris = false;
    }
    
    public String getBaseUrl()
    {
        return baseUrl;
    }

    public void setBaseUrl(String baseURL)
    {
        this.baseUrl = baseURL;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String value)
    {
        this.userName = value;
    }

    public String getUserPassword()
    {
        return userPassword;
    }

    public void setUserPassword(String value)
    {
        this.userPassword = value;
    }

    public boolean isUsePathStyleUris()
    {
        return usePathStyleUris;
    }

    public void setUsePathStyleUris(boolean usePathStyleUris)
    {
        this.usePathStyleUris = usePathStyleUris;
    }
    
    public void setUsePathStyleUris(String value)
    {
        // Only a value that CAAzureUtils.isTrue accepts changes the flag, and only to true; any
        // other value leaves the current setting as it is.
        if(CAAzureUtils.isTrue(value))
        {
            this.usePathStyleUris = true;
        }
    }
    
    public void setContainerName(String containerName){
    	this.containerName = containerName;
    	// The derived fields are updated only when vendorType is already CACLOUD; otherwise
    	// machineName and archiveSet keep their earlier values.
    	if(containerName!=null && vendorType == VendorType.CACLOUD){
			// E.g. with the '#' separator described above, "pc1#weekly" gives machineName "pc1"
			// and archiveSet "weekly", "pc1#a#b" gives archiveSet "a#b" because only the first
			// separator splits, and "pc1" alone gets CACLOUD_ARCHIVESET_DEFAULT.
			machineName = containerName.split(CAAzureConstants.CACLOUD_SEPARATOR)[0];
			if(containerName.contains(CAAzureConstants.CACLOUD_SEPARATOR)){
				archiveSet = containerName.substring(containerName.indexOf(CAAzureConstants.CACLOUD_SEPARATOR)+1);
			}else{
				archiveSet = CAAzureConstants.CACLOUD_ARCHIVESET_DEFAULT;
			}		
		}
    }

    public int getNumberOfRetries()
    {
        return numberOfRetries;
    }

    public void setNumberOfRetries(int numberOfRetries)
    {
        this.numberOfRetries = numberOfRetries;
    }

    public int getIntervalBetweenRetries()
    {
        return intervalBetweenRetries;
    }

    public void setIntervalBetweenRetries(int intervalBetweenRetries)
    {
        this.intervalBetweenRetries = intervalBetweenRetries;
    }
    
    /**
     * Synchronized, so concurrent first calls from the getters build only once; a caller that
     * waited for the lock finds initiated true and returns at once.
     */
    private synchronized void initiate() throws CCloudException
    {
        if(!this.initiated)
        {
            // validate throws an unchecked exception outside the try blocks, so initiated stays
            // false and the next getter call tries again.
            validate();
            ClientConfiguration clientConfiguration = getProxyConfig();
            if (vendorType == VendorType.AZURE){
                try
                {
                    blobStorageClient = BlobStorageClient.create(
                            URI.create(baseUrl),
                            usePathStyleUris,
                            userName,
                            userPassword,
                            clientConfiguration);
                    blobStorageClient.setRetryPolicy(RetryPolicies.retryN(numberOfRetries, TimeSpan.fromSeconds(intervalBetweenRetries)));
                    if(!CAAzureUtils.isEmpty(containerName))
                    {
                        blobContainer = blobStorageClient.getBlobContainer(containerName);
                     
                        // A container that has just been created gets the plugin version added to
                        // its metadata; a container that already exists keeps its metadata
                        // unchanged.
                        if(null != blobContainer 
                                && !blobContainer.isContainerExist())
                        {
                            blobStorageClient.createContainer(containerName);
                                                        
                            NameValueCollection nvc = blobContainer.getProperties().getMetadata();
                            nvc.put(CAAzureConstants.AZURE_PLUGIN_VERSION_KEY, CAAzureConstants.DEFAULT_VERSION);
                            blobContainer.setMetadata(nvc);
                        }
                        // The timeout applies whether the container was found or created.
                        blobContainer.setTimeout(TimeSpan.fromSeconds(CAAzureConstants.DEFAULT_TIMEOUT_SECONDS));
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
            }else if (vendorType == VendorType.CACLOUD){
                //use the SAS fetched from the CA Cloud server to access the container
                try
                {
                    // With no container name, the SAS and container are cleared; no
                    // blobStorageClient is built for CA Cloud in either case.
                    if(!CAAzureUtils.isEmpty(containerName))
                    {     
                        // The SAS is fetched through CAAzureUtils with this config; its base URI,
                        // path-style flag, account and container name then address the container.
                        azureSAS = CAAzureUtils.getAzureSAS(this);
                   
                        // Uses the same proxy configuration as the Azure branch.
                        HttpClient httpClient = HttpUtilities.createHttpClient(clientConfiguration);
            
                        BasicHttpContext httpContext = new BasicHttpContext();
            
                        CACloudAzureSASCredentials azureSASCredentials = new CACloudAzureSASCredentials(azureSAS);
            
                        blobContainer = new BlobContainerRest(URI.create(azureSAS.getBaseUri()), 
                                                                azureSAS.isUsePathStyleUris(), 
                                                                azureSAS.getAccountName(), 
                                                                azureSAS.getContainerName(), 
                                                                Utilities.minTime(), 
                                                                TimeSpan.fromSeconds(CAAzureConstants.DEFAULT_TIMEOUT_SECONDS), 
                                                                RetryPolicies.retryN(this.numberOfRetries, TimeSpan.fromSeconds(this.intervalBetweenRetries)), 
                                                                httpClient, 
                                                                httpContext, 
                                                                azureSASCredentials);
                    }
                    else
                    {
                        azureSAS = null;
                        blobContainer = null;
                    }
                   }
                   catch(Exception ex)
                   {
                       CAAzureUtils.processException(ex);
                   }
            }
            // Also reached when an exception handler returns without throwing; after that only
            // ResetBlobStorageClient makes the next access initialize again.
            this.initiated = true;
        }
    }
    
    /**
     * Builds a new ClientConfiguration from the proxy fields on each call; unset fields pass
     * through as null, or 0 for the port.
     */
    public ClientConfiguration getProxyConfig() 
    {
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setProxyDomainname(this.proxyDomain);
        clientConfiguration.setProxyHost(this.proxyHost);
        clientConfiguration.setProxyPort(this.proxyPort);
        clientConfiguration.setProxyUsername(this.proxyUsername);
        clientConfiguration.setProxyPassword(this.proxyPassword);
        return clientConfiguration;
    }

    public BlobStorageClient getBlobStorageClient() throws CCloudException
    {
        // The unlocked flag test skips the lock once the client is built, and initiate checks the
        // flag again under the lock; for CA Cloud the client returned is null.
        if(!this.initiated)
        {
            initiate();
        }
        
        return blobStorageClient;
    }
    
    public IBlobContainer getBlobContainer() throws CCloudException
    {
        // Null for CA Cloud when the container name is empty.
        if(!this.initiated)
        {
            initiate();
        }
        
        return blobContainer;
    }
    
    public void validate()
    {
        // The base URL and password are always required, and the user name only for Azure; e.g. a
        // CA Cloud config with a URL and password but no user name passes.
        if(CAAzureUtils.isEmpty(this.baseUrl)
                || (this.vendorType == VendorType.AZURE 
                        && CAAzureUtils.isEmpty(this.userName))
                || CAAzureUtils.isEmpty(this.userPassword))
        {
            throw new InvalidParameterException();
        }
    }

    public String getProxyDomain()
    {
        return proxyDomain;
    }

    public void setProxyDomain(String proxyDomain)
    {
        this.proxyDomain = proxyDomain;
    }

    public String getProxyUsername()
    {
        return proxyUsername;
    }

    public void setProxyUsername(String proxyUsername)
    {
        this.proxyUsername = proxyUsername;
    }

    public String getProxyPassword()
    {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword)
    {
        this.proxyPassword = proxyPassword;
    }

    public String getProxyHost()
    {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost)
    {
        this.proxyHost = proxyHost;
    }

    public int getProxyPort()
    {
        return proxyPort;
    }

    public void setProxyPort(int proxyPort)
    {
        this.proxyPort = proxyPort;
    }

    public String getVendorName()
    {
        return vendorName;
    }

    public void setVendorName(String vendorName)
    {
        this.vendorName = vendorName;
    }

    public VendorType getVendorType()
    {
        return vendorType;
    }

    public void setVendorType(VendorType vendorType)
    {
        this.vendorType = vendorType;
    }

    public AzureSAS getAzureSAS()
    {
        return azureSAS;
    }
    
    public int getRegion() {
		return region;
	}

	public void setRegion(int region) {
		this.region = region;
	}

	/**
	 * Clears the flag and the Azure client, so the next getter call reruns initiate, which
	 * reassigns blobContainer when a container name is set.
	 */
	public void ResetBlobStorageClient()
    {
        this.initiated = false;
        this.blobStorageClient = null;
    }
}
