/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob;

import static org.soyatec.windowsazure.error.StorageException.call;

import com.ca.azure.ClientConfiguration;
import com.microsoft.azure.storage.RetryPolicyFactory;
import com.microsoft.azure.storage.StorageCredentialsAccountAndKey;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.ContainerListingDetails;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.soyatec.windowsazure.blob.internal.BlobContainerRest;
import org.soyatec.windowsazure.internal.util.HttpUtilities;

/**
 * The blob service of a storage account, reached with the account key through the proxy of the
 * client configuration.
 */
public class BlobStorageClient {

    private final CloudBlobClient     client;
    private final String              accountName;
    private final ClientConfiguration configuration;

    private BlobStorageClient(CloudBlobClient client, String accountName, ClientConfiguration configuration) {
        this.client = client;
        this.accountName = accountName;
        this.configuration = configuration;
    }

    /**
     * The blob service at the base URI: with path style URIs the account is the first segment of the
     * path (as on a local emulator), otherwise the first label of the host.
     */
    public static BlobStorageClient create(URI baseUri, boolean usePathStyleUris, String accountName,
                                           String accountKey, ClientConfiguration configuration) {
        URI endpoint = usePathStyleUris
                ? URI.create(baseUri + "/" + accountName)
                : URI.create(baseUri.getScheme() + "://" + accountName + "." + baseUri.getAuthority());
        return call(() -> new BlobStorageClient(
                new CloudBlobClient(endpoint, new StorageCredentialsAccountAndKey(accountName, accountKey)),
                accountName, configuration));
    }

    public void setRetryPolicy(RetryPolicyFactory retryPolicy) {
        client.getDefaultRequestOptions().setRetryPolicyFactory(retryPolicy);
    }

    public String getAccountName() {
        return accountName;
    }

    public IBlobContainer getBlobContainer(String name) {
        return call(() -> new BlobContainerRest(client.getContainerReference(name), configuration));
    }

    public boolean isContainerExist(String name) {
        return getBlobContainer(name).isContainerExist();
    }

    public void createContainer(String name) {
        call(() -> {
            client.getContainerReference(name).create(null, HttpUtilities.createOperationContext(configuration));
            return null;
        });
    }

    public void deleteContainer(String name) {
        call(() -> client.getContainerReference(name)
                         .deleteIfExists(null, null, HttpUtilities.createOperationContext(configuration)));
    }

    public List<IBlobContainer> listBlobContainers() {
        return call(() -> {
            List<IBlobContainer> containers = new ArrayList<IBlobContainer>();
            for (CloudBlobContainer container : client.listContainers(null, ContainerListingDetails.NONE, null,
                                                                      HttpUtilities.createOperationContext(configuration))) {
                containers.add(new BlobContainerRest(container, configuration));
            }
            return containers;
        });
    }
}
