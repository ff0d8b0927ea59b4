/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob;

/**
 * A range of pages of a page blob, both offsets inclusive.
 */
public interface IPageRange {

    int getStartOffset();

    int getEndOffset();
}
