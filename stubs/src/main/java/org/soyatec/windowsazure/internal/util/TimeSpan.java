/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.internal.util;

/**
 * A length of time.
 */
public class TimeSpan {

    private final long millis;

    private TimeSpan(long millis) {
        this.millis = millis;
    }

    public static TimeSpan fromSeconds(long seconds) {
        return new TimeSpan(seconds * 1000L);
    }

    public long toMillis() {
        return millis;
    }
}
