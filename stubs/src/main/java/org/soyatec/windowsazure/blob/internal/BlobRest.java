/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob.internal;

import static org.soyatec.windowsazure.error.StorageException.call;

import com.microsoft.azure.storage.blob.CloudBlob;
import com.microsoft.azure.storage.blob.CloudPageBlob;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.blob.IBlockBlob;
import org.soyatec.windowsazure.blob.IPageBlob;
import org.soyatec.windowsazure.blob.IPageRange;
import org.soyatec.windowsazure.blob.io.BlobMemoryStream;
import org.soyatec.windowsazure.error.StorageErrorCode;
import org.soyatec.windowsazure.error.StorageException;
import org.soyatec.windowsazure.internal.util.NameValueCollection;

/**
 * A blob of a container: read whatever its type, written as a page blob.
 */
class BlobRest implements IPageBlob, IBlockBlob {

    private final BlobContainerRest container;
    private final String            name;

    BlobRest(BlobContainerRest container, String name) {
        this.container = container;
        this.name = name;
    }

    public IBlobProperties getProperties() {
        CloudBlob blob = container.getServerBlob(name);
        BlobProperties properties = new BlobProperties(name, blob.getProperties().getLength(),
                                                       NameValueCollection.fromMetadata(blob.getMetadata()));
        properties.setContentType(blob.getProperties().getContentType());
        return properties;
    }

    public void getContents(BlobMemoryStream stream) {
        CloudBlob blob = container.getServerBlob(name);
        call(() -> {
            blob.download(stream, null, container.options, container.context());
            return null;
        });
    }

    public void writePages(BlobMemoryStream stream, IPageRange range, NameValueCollection headers) {
        int length = range.getEndOffset() - range.getStartOffset() + 1;
        byte[] pages = Arrays.copyOf(stream.getBytes(), length);
        call(() -> {
            CloudPageBlob blob = container.container().getPageBlobReference(name);
            blob.downloadAttributes(null, container.options, container.context());
            if (range.getEndOffset() >= blob.getProperties().getLength()) {
                // Azure refuses pages past the end of the blob; Azurite would take them and drop them
                throw new StorageException("InvalidPageRange: the range is past the end of the page blob", 416,
                                           StorageErrorCode.BadRange, null);
            }
            blob.uploadPages(new ByteArrayInputStream(pages), range.getStartOffset(), length, null,
                             container.options, container.context());
            return null;
        });
    }

    public void setProperties(IBlobProperties properties) {
        call(() -> {
            CloudPageBlob blob = container.container().getPageBlobReference(name);
            blob.setMetadata(properties.getMetadata().toMetadata());
            blob.uploadMetadata(null, container.options, container.context());
            return null;
        });
    }
}
