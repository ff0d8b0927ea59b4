/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.error;

/**
 * The kind of a storage failure.
 */
public enum StorageErrorCode {
    /** A page range outside the page blob. */
    BadRange,
    /** Any other failure. */
    ServiceError
}
