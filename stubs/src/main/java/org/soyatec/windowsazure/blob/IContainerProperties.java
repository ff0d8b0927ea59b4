/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob;

import org.soyatec.windowsazure.internal.util.NameValueCollection;

/**
 * The metadata of a container.
 */
public interface IContainerProperties {

    NameValueCollection getMetadata();
}
