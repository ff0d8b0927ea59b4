/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob;

import java.util.Iterator;

import org.soyatec.windowsazure.blob.internal.BlobContents;
import org.soyatec.windowsazure.internal.util.NameValueCollection;
import org.soyatec.windowsazure.internal.util.TimeSpan;

/**
 * A blob container.
 */
public interface IBlobContainer {

    String getName();

    boolean isContainerExist();

    IContainerProperties getProperties();

    void setMetadata(NameValueCollection metadata);

    void setTimeout(TimeSpan timeout);

    /** Every blob of the container. */
    Iterator<IBlobProperties> listBlobs();

    /** The blobs whose names start with the prefix (any blob when it is null), flat. */
    Iterator<IBlobProperties> listBlobs(String prefix, boolean combine);

    boolean isBlobExist(String name);

    boolean deleteBlob(String name);

    /** A blob of any type, to read; a page blob, to write. */
    IPageBlob getPageBlobReference(String name);

    IBlockBlob getBlockBlobReference(String name);

    IBlockBlob createBlockBlob(IBlobProperties properties, BlobContents contents);

    IBlockBlob updateBlockBlob(IBlobProperties properties, BlobContents contents);

    IPageBlob createPageBlob(IBlobProperties properties, int size, NameValueCollection metadata);
}
