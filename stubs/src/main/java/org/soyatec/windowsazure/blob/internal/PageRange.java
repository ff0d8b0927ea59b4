/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob.internal;

import org.soyatec.windowsazure.blob.IPageRange;

/**
 * A range of pages of a page blob, both offsets inclusive.
 */
public class PageRange implements IPageRange {

    private final int startOffset;
    private final int endOffset;

    public PageRange(int startOffset, int endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    @Override
    public String toString() {
        return "bytes=" + startOffset + "-" + endOffset;
    }
}
