/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob.internal;

import org.soyatec.windowsazure.blob.IBlobProperties;
import org.soyatec.windowsazure.internal.util.NameValueCollection;

/**
 * The properties of a blob to write, or as read from the service.
 */
public class BlobProperties implements IBlobProperties {

    private final String        name;
    private String              contentType;
    private long                contentLength;
    private NameValueCollection metadata = new NameValueCollection();

    public BlobProperties(String name) {
        this.name = name;
    }

    BlobProperties(String name, long contentLength, NameValueCollection metadata) {
        this.name = name;
        this.contentLength = contentLength;
        this.metadata = metadata;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getContentLength() {
        return contentLength;
    }

    public NameValueCollection getMetadata() {
        return metadata;
    }

    public void setMetadata(NameValueCollection metadata) {
        this.metadata = metadata;
    }
}
