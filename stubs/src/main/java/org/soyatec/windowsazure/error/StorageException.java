/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.error;

/**
 * A failure of the storage service, with its HTTP status (-1 when no answer came) and its kind.
 */
public class StorageException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int              statusCode;
    private final StorageErrorCode errorCode;

    public StorageException(String message, int statusCode, StorageErrorCode errorCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public StorageErrorCode getErrorCode() {
        return errorCode;
    }

    /** A call to azure-storage, whose failures come out as a StorageException. */
    public interface Call<T> {
        T run() throws Exception;
    }

    public static <T> T call(Call<T> call) {
        try {
            return call.run();
        } catch (Exception e) {
            throw translate(e);
        }
    }

    private static StorageException translate(Throwable e) {
        if (e instanceof StorageException) {
            return (StorageException) e;
        }
        if (e instanceof com.microsoft.azure.storage.StorageException) {
            com.microsoft.azure.storage.StorageException se = (com.microsoft.azure.storage.StorageException) e;
            StorageErrorCode code = "InvalidPageRange".equals(se.getErrorCode()) ? StorageErrorCode.BadRange
                                                                                 : StorageErrorCode.ServiceError;
            return new StorageException(se.getErrorCode() + ": " + se.getMessage(), se.getHttpStatusCode(), code, se);
        }
        // the listings wrap the failure of a later page in a runtime exception
        if (e.getCause() instanceof com.microsoft.azure.storage.StorageException) {
            return translate(e.getCause());
        }
        return new StorageException(e.getMessage(), -1, StorageErrorCode.ServiceError, e);
    }
}
