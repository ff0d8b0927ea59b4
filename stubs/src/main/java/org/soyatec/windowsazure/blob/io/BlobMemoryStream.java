/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob.io;

import java.io.ByteArrayOutputStream;

/**
 * The bytes of a blob in memory: what is uploaded, or where a download is written.
 */
public class BlobMemoryStream extends ByteArrayOutputStream {

    public BlobMemoryStream() {
    }

    public BlobMemoryStream(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public BlobMemoryStream(byte[] buffer, int offset, int length) {
        super(length);
        write(buffer, offset, length);
    }

    public byte[] getBytes() {
        return toByteArray();
    }
}
