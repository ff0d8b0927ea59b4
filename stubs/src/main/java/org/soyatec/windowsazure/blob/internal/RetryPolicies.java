/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.blob.internal;

import com.microsoft.azure.storage.RetryLinearRetry;
import com.microsoft.azure.storage.RetryPolicyFactory;

import org.soyatec.windowsazure.internal.util.TimeSpan;

/**
 * Retry policies of the storage calls.
 */
public class RetryPolicies {

    /** Retries a failed call up to the given number of times, waiting the interval between two tries. */
    public static RetryPolicyFactory retryN(int numberOfRetries, TimeSpan interval) {
        return new RetryLinearRetry((int) interval.toMillis(), numberOfRetries);
    }
}
