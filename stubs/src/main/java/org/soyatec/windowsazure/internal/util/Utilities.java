/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.internal.util;

import java.util.Date;

/**
 * Helpers on names and times.
 */
public class Utilities {

    /** 3 to 63 lower case letters, digits and single dashes, starting and ending with a letter or a digit. */
    private static final String CONTAINER_NAME_PATTERN = "^(?!.*--)[a-z0-9][a-z0-9-]{1,61}[a-z0-9]$";

    public static boolean isValidContainerOrQueueName(String name) {
        return name != null && name.matches(CONTAINER_NAME_PATTERN);
    }

    /** The earliest time. */
    public static Date minTime() {
        return new Date(0L);
    }
}
