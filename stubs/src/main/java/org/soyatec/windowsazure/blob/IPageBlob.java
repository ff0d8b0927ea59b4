/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob;

import org.soyatec.windowsazure.blob.io.BlobMemoryStream;
import org.soyatec.windowsazure.internal.util.NameValueCollection;

/**
 * A page blob.
 */
public interface IPageBlob extends IBlob {

    /** Writes the stream into the range, padding it with zeros to the range's length. */
    void writePages(BlobMemoryStream stream, IPageRange range, NameValueCollection headers);

    /** Replaces the metadata of the blob. */
    void setProperties(IBlobProperties properties);
}
