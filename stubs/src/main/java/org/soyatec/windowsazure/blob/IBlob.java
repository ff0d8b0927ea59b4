/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob;

import org.soyatec.windowsazure.blob.io.BlobMemoryStream;

/**
 * A blob of any type.
 */
public interface IBlob {

    IBlobProperties getProperties();

    void getContents(BlobMemoryStream stream);
}
