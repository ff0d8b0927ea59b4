/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob.internal;

import org.soyatec.windowsazure.blob.io.BlobMemoryStream;

/**
 * The content of a blob to upload.
 */
public class BlobContents {

    private final BlobMemoryStream stream;

    public BlobContents(BlobMemoryStream stream) {
        this.stream = stream;
    }

    byte[] getBytes() {
        return stream.getBytes();
    }
}
