/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob.internal;

import static org.soyatec.windowsazure.error.StorageException.call;

import com.ca.azure.ClientConfiguration;
import com.microsoft.azure.storage.OperationContext;
import com.microsoft.azure.storage.RetryPolicyFactory;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.BlobListingDetails;
import com.microsoft.azure.storage.blob.BlobRequestOptions;
import com.microsoft.azure.storage.blob.CloudBlob;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.microsoft.azure.storage.blob.CloudPageBlob;
import com.microsoft.azure.storage.blob.DeleteSnapshotsOption;
import com.microsoft.azure.storage.blob.ListBlobItem;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HttpContext;
import org.soyatec.windowsazure.authenticate.SharedAccessSignatureCredentials;
import org.soyatec.windowsazure.blob.IBlobContainer;
import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.blob.IBlockBlob;
import org.soyatec.windowsazure.blob.IContainerProperties;
import org.soyatec.windowsazure.blob.IPageBlob;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.HttpUtilities;
import org.soyatec.windowsazure.internal.util.NameValueCollection;
import org.soyatec.windowsazure.internal.util.TimeSpan;

/**
 * A blob container, reached with the account key of a BlobStorageClient, or with a shared access
 * signature that the credentials give anew on each use.
 */
public class BlobContainerRest implements IBlobContainer {

    private final String                           name;
    private final CloudBlobContainer               container;
    private final URI                              containerUri;
    private final SharedAccessSignatureCredentials credentials;
    private final ClientConfiguration              configuration;
    final BlobRequestOptions                       options = new BlobRequestOptions();

    /**
     * A container reached with a shared access signature, through the proxy that the HTTP client was
     * made with. azure-storage makes its own connections: the client and context are not used for them.
     */
    public BlobContainerRest(URI baseUri, boolean usePathStyleUris, String accountName, String containerName,
                             Date lastModified, TimeSpan timeout, RetryPolicyFactory retryPolicy,
                             HttpClient httpClient, HttpContext httpContext,
                             SharedAccessSignatureCredentials credentials) {
        this.name = containerName;
        this.container = null;
        this.containerUri = usePathStyleUris
                ? URI.create(baseUri + "/" + containerName)
                : URI.create(baseUri.getScheme() + "://" + accountName + "." + baseUri.getAuthority() + "/" + containerName);
        this.credentials = credentials;
        this.configuration = HttpUtilities.getClientConfiguration(httpClient);
        options.setRetryPolicyFactory(retryPolicy);
        setTimeout(timeout);
    }

    /** A container reached with the account key of its client, through the proxy of the configuration. */
    public BlobContainerRest(CloudBlobContainer container, ClientConfiguration configuration) {
        this.name = container.getName();
        this.container = container;
        this.containerUri = null;
        this.credentials = null;
        this.configuration = configuration;
    }

    CloudBlobContainer container() throws Exception {
        if (credentials == null) {
            return container;
        }
        return new CloudBlobContainer(containerUri, new StorageCredentialsSharedAccessSignature(credentials.getSas()));
    }

    OperationContext context() {
        return HttpUtilities.createOperationContext(configuration);
    }

    CloudBlob getServerBlob(String blobName) {
        return call(() -> container().getBlobReferenceFromServer(blobName, null, null, options, context()));
    }

    public String getName() {
        return name;
    }

    public boolean isContainerExist() {
        return call(() -> container().exists(null, options, context()));
    }

    public IContainerProperties getProperties() {
        NameValueCollection metadata = call(() -> {
            CloudBlobContainer blobContainer = container();
            blobContainer.downloadAttributes(null, options, context());
            return NameValueCollection.fromMetadata(blobContainer.getMetadata());
        });
        return () -> metadata;
    }

    public void setMetadata(NameValueCollection metadata) {
        call(() -> {
            CloudBlobContainer blobContainer = container();
            blobContainer.setMetadata(metadata.toMetadata());
            blobContainer.uploadMetadata(null, options, context());
            return null;
        });
    }

    public void setTimeout(TimeSpan timeout) {
        options.setTimeoutIntervalInMs((int) timeout.toMillis());
    }

    public Iterator<IBlobProperties> listBlobs() {
        return listBlobs(null, true);
    }

    public Iterator<IBlobProperties> listBlobs(String prefix, boolean combine) {
        return call(() -> {
            List<IBlobProperties> blobs = new ArrayList<IBlobProperties>();
            for (ListBlobItem item : container().listBlobs(prefix, true, EnumSet.noneOf(BlobListingDetails.class),
                                                           options, context())) {
                CloudBlob blob = (CloudBlob) item;
                blobs.add(new BlobProperties(blob.getName(), blob.getProperties().getLength(), new NameValueCollection()));
            }
            return blobs.iterator();
        });
    }

    public boolean isBlobExist(String blobName) {
        try {
            getServerBlob(blobName);
            return true;
        } catch (StorageException e) {
            if (e.getStatusCode() == 404) {
                return false;
            }
            throw e;
        }
    }

    public boolean deleteBlob(String blobName) {
        return call(() -> container().getBlockBlobReference(blobName)
                                     .deleteIfExists(DeleteSnapshotsOption.NONE, null, options, context()));
    }

    public IPageBlob getPageBlobReference(String blobName) {
        return new BlobRest(this, blobName);
    }

    public IBlockBlob getBlockBlobReference(String blobName) {
        return new BlobRest(this, blobName);
    }

    public IBlockBlob createBlockBlob(IBlobProperties properties, BlobContents contents) {
        call(() -> {
            CloudBlockBlob blob = container().getBlockBlobReference(properties.getName());
            blob.setMetadata(properties.getMetadata().toMetadata());
            blob.getProperties().setContentType(properties.getContentType());
            byte[] bytes = contents.getBytes();
            blob.uploadFromByteArray(bytes, 0, bytes.length, null, options, context());
            return null;
        });
        return new BlobRest(this, properties.getName());
    }

    public IBlockBlob updateBlockBlob(IBlobProperties properties, BlobContents contents) {
        return createBlockBlob(properties, contents);
    }

    public IPageBlob createPageBlob(IBlobProperties properties, int size, NameValueCollection metadata) {
        call(() -> {
            CloudPageBlob blob = container().getPageBlobReference(properties.getName());
            blob.setMetadata(metadata.toMetadata());
            blob.create(size, null, options, context());
            return null;
        });
        return new BlobRest(this, properties.getName());
    }
}
