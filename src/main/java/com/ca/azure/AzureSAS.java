/*
 * Holds a shared access signature for a blob container and refreshes it on demand. setSASResponse
 * copies endpoint, container, token, lifetime, write flag and error code from a SASResponse, and
 * setEndPoint also derives the account name and base URI from the endpoint. Callers read the token
 * through getSas, which returns the cached value while it is inside its shortened lifetime and
 * otherwise calls updateSAS under a lock. updateSAS needs the client configuration, service URL,
 * storage key, machine name, region and archive set to be set beforehand.
 */
package com.ca.azure;

import com.ca.AzureLibrary.CAAzureConstants;
import com.ca.AzureLibrary.CAAzureUtils;
import com.ca.CACloudPluginInterface.CCloudException;

import java.text.MessageFormat;

import org.apache.log4j.Logger;

public class AzureSAS {

    private static final Logger logger                = Logger.getLogger(AzureSAS.class);

    private ClientConfiguration clientConfiguration;
    private String              serviceURL;
    private String              storageKey;
    private String              machineName;
    private int                 region;
    private String              archiveSet;

    private String              endPoint;
    private String              containerName;

    private String              sas;
    /**
     * Lifetime in minutes as reported by the service.
     */
    private double              validMinutes;
    /**
     * Lifetime minus SAS_REFETCH_MINUTES, in milliseconds, so the token is treated as expired that
     * many minutes early.
     */
    private double              validMillis;

    /**
     * Volatile because isValid reads it outside the lock while another thread may be storing a
     * fresh response.
     */
    private volatile long       retrieveTime;
    private boolean             hasWritePermission;

    private Integer             errorCode;

    private String              baseUri;
    private String              accountName;
    /**
     * Set to true only when the endpoint contains the test account name.
     */
    private boolean             usePathStyleUris      = false;

    /**
     * Monitor for getSas, so that only one thread at a time can run the refetch.
     */
    private String              LOCK                  = "lock";

    public AzureSAS() {
    }

    public AzureSAS(SASResponse resp) {
        setSASResponse(resp);
    }

    /**
     * A null response leaves every field unchanged.
     */
    public void setSASResponse(SASResponse resp) {
        if (null != resp) {
            setEndPoint(resp.getBlobEndPoint().getValue());
            setContainerName(resp.getContainerName().getValue());
            setSas(resp.getSAS().getValue());
            setValidMinutes(resp.getValidMinutesDuration());
            setHasWritePermission(resp.isIsWritePermission());
            setErrorCode(resp.getErrorCode());
            // set last: whoever sees the new time sees the new SAS
            setRetrieveTime(System.currentTimeMillis());
        }
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
        if (null != endPoint) {
            // A result above zero means the test account name occurs after the first character;
            // the whole endpoint then becomes the base URI.
            if (endPoint.indexOf(CAAzureConstants.AZURE_TEST_ACCOUNT) > 0) {
                baseUri = endPoint;
                accountName = CAAzureConstants.AZURE_TEST_ACCOUNT;
                usePathStyleUris = true;
            } else {
                // The first dot separates the account name from the host suffix; an endpoint with
                // no dot is rejected.
                int index = endPoint.indexOf(".");

                if (index == -1) {
                    throw new IllegalArgumentException(MessageFormat.format("The endPoint {0} is not leagal!", endPoint));
                }

                // Without a scheme only the account name is set, e.g. "acct.blob.core.windows.net"
                // gives "acct", and baseUri keeps its earlier value.
                if (!(endPoint.startsWith("http://") || endPoint.startsWith("https://"))) {

                    accountName = endPoint.substring(0, index);
                } else {
                    int protocolIndex = endPoint.indexOf("://");

                    if (index == -1) {
                        throw new IllegalArgumentException(MessageFormat.format("The endPoint {0} is not leagal!",
                                                                                endPoint));
                    }

                    accountName = endPoint.substring(protocolIndex + 3, index);

                    baseUri = "https://" + endPoint.substring(index + 1);

                }
            }

        }
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    /**
     * Fast path: a still-valid token is returned without taking the lock.
     */
    public String getSas() {
        if (isValid()) {
            return sas;
        }

        // Re-checked inside the lock, because a thread that was waiting here may find that another
        // thread has already refreshed the token.
        synchronized (LOCK) {
            if (isValid()) {
                return sas;
            }
            if (updateSAS()) {
                return sas;
            }
            // Returns null when the refresh fails, so callers must handle a missing token.
            logger.error("Error on get the SAS");
            return null;
        }
    }

    public void setSas(String sas) {
        this.sas = sas;
    }

    public double getValidMinutes() {
        return validMinutes;
    }

    public void setValidMinutes(double validMinutes) {
        this.validMinutes = validMinutes;
        // For example, validMinutes of 60 gives (60 − SAS_REFETCH_MINUTES) × 60000 ms of use
        // before a refetch.
        this.validMillis = (validMinutes - CAAzureConstants.SAS_REFETCH_MINUTES) * 60 * 1000;
    }

    public long getRetrieveTime() {
        return retrieveTime;
    }

    public void setRetrieveTime(long retrieveTime) {
        this.retrieveTime = retrieveTime;
    }

    public boolean isValid() {
        // Before any response both retrieveTime and validMillis are zero, so this is false and the
        // first getSas call fetches a token.
        return System.currentTimeMillis() - retrieveTime < validMillis;
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("[").append("endPoint=").append(endPoint).append(", containerName=").append(containerName)
              .append(", sas=").append(sas).append(", validMinutes=").append(validMinutes)
              .append(", hasWritePermision=").append(hasWritePermission).append(", errorCode=").append(errorCode)
              .append("]");

        return result.toString();
    }

    public ClientConfiguration getClientConfiguration() {
        return clientConfiguration;
    }

    public void setClientConfiguration(ClientConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
    }

    public String getServiceURL() {
        return serviceURL;
    }

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

    public String getStorageKey() {
        return storageKey;
    }

    public void setStorageKey(String storageKey) {
        this.storageKey = storageKey;
    }

    /**
     * Requests a new signature from the service and installs it through setSASResponse; returns
     * false on a null reply or a CCloudException, leaving the old values in place.
     */
    public boolean updateSAS() {
        if (logger.isDebugEnabled()) {
            logger.debug("Update the SAS!");
        }
        try {
            SASResponse newData = CAAzureUtils.getSAS(clientConfiguration,
                                                      serviceURL,
                                                      storageKey,
                                                      machineName,
                                                      region,
                                                      archiveSet);

            if (newData != null) {
                setSASResponse(newData);
                if (logger.isDebugEnabled()) {
                    logger.debug(this);
                }
                return true;
            } else {
                logger.error("update SAS failed!");
            }
        } catch (CCloudException e) {
            logger.error("Error occurred when update the SAS.", e);
        }
        return false;
    }

    public String getBaseUri() {
        return baseUri;
    }

    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public boolean isUsePathStyleUris() {
        return usePathStyleUris;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public boolean isHasWritePermission() {
        return hasWritePermission;
    }

    public void setHasWritePermission(boolean hasWritePermission) {
        this.hasWritePermission = hasWritePermission;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public String getArchiveSet() {
        return archiveSet;
    }

    public void setArchiveSet(String archiveSet) {
        this.archiveSet = archiveSet;
    }

}
