/*
 * Holds shared constants for the Azure storage plugin: XML node names for connection and proxy
 * settings, retry and timeout defaults, page blob size limits, bit flags for data and operation
 * types, job type and status codes, error strings, log and properties file names, and blob layout
 * version markers. Every member is a static constant except AZURE_LOG_MAX_BACKUP_NUMBER, which can
 * be reassigned.
 */
package com.ca.AzureLibrary;

public class CAAzureConstants
{
    public static final String CONTENT_TYPE_BINARY = "Binary";

    
    public static final String VENDOR_NAME_AZURE = "Azure";
    public static final String VENDOR_NAME_CACLOUD = "CACloud";
    
    public static final String NODENAME_VENDORURL = "VendorURL";
    public static final String NODENAME_PROXYDETAILS = "ProxyDetails";
    public static final String NODENAME_USERNAME = "UserName";
    public static final String NODENAME_USERPASSWORD = "UserPassword";
    public static final String NODENAME_CONTAINERNAME = "ContainerName";
    public static final String NODENAME_USEPATHSTYLEURIS = "UsePathStyleUris";
    public static final String NODENAME_REGION = "Region";
    
    public static final String NODENAME_PROXYSERVER = "ProxyServer";
    public static final String NODENAME_PROXYDOMAIN = "ProxyDomain";
    public static final String NODENAME_PROXYUSERNAME = "ProxyUserName";
    public static final String NODENAME_PROXYPASSWORD = "ProxyPassword";
    public static final String NODENAME_PROXYSERVERURL = "ProxyServerURL";
    
    public static final int DEFAULT_NUMBEROFRETRIES = 5;
    public static final int DEFAULT_INTERVALBEWTEENRETRIES = 2;
    
    public static final String DEFAULT_AZURE_STORAGE_URL = "https://blob.core.windows.net";
    public static final String  AZURE_TEST_ACCOUNT       = "devstoreaccount1";
    
    /**
     * Evaluates to 512 bytes (1024 / 2).
     */
    public static final int MIN_PAGEBLOB_SIZE = 1024/2;
    /**
     * Evaluates to 4 * 1024 * 1024 = 4194304 bytes, which is 4 MiB.
     */
    public static final int DEFAULT_MAX_PAGEBLOB_SIZE = 1024 * 1024 * 4;
    public static final boolean USE_PAGEBLOB = true;
 
    
    /** Data flags **/
    public final static long DATA_FLAG_DEFAULT       =  0x00;
    /**
     * Each data flag is a distinct bit, so the flags can be combined with OR: compressed and
     * encrypted together give 0x01 | 0x02 = 0x03, and DATA_FLAG_DEFAULT (0) means neither is set.
     */
    public final static long DATA_FLAG_COMPRESSED    =  0x01;
    public final static long DATA_FLAG_ENCRYPTED     =  0x02;

    /** when the SAS URL expires, a new URL is refetched this many minutes before it expires **/
    public final static double SAS_REFETCH_MINUTES        = 2.0;
    
    public final static long OPERATION_TYPE_READ = 0x1;
    /**
     * Shifting the read bit left by one gives 0x2, so read and write take separate bits and can be
     * combined into 0x3.
     */
    public final static long OPERATION_TYPE_WRITE = OPERATION_TYPE_READ << 1;
    
    /** Job type **/
    public final static long JOB_TYPE_BACKUP = 0L;
    public final static long JOB_TYPE_RESTORE = 1L;
    public final static long JOB_TYPE_PURGE = 2L;
    
    /**Job status**/
    public final static long JOB_STATUS_SUCCEED = 0L;
    public final static long JOB_STATUS_FAIL = 1L;
    
    public static final String ERROR_MESSAGE_DATE_HEAD_TOO_OLD = "Request date header too old";
    public static final String ERROR_MESSAGE_CONNECTION_REFUSED = "Connection refused";
    public static final String ERROR_MESSAGE_PROXY_AUTHENTICATION_REQUIRED = "Proxy Authentication Required";
    public static final int STATUS_CODE_NOT_FOUND                          = 404;
    
    public static final int DEFAULT_TIMEOUT_SECONDS                          = 120;
    
    public static final Integer CACLOUD_ERRORCODE_NOT_ENOUGH_SPACE = 1;
    
    public static final String PROTOCAL_HTTPS = "https";
    
    public static final String ERROR_CODE_INVALID_STORAGE_KEY = "InvalidStorageKey";
    public static final String ERROR_CODE_INVALID_USER_NAME = "UserNameInvalid";
    
    public static final String HTTP_AUTH_PREFERENCE_BASIC = "BASIC";
    
    public static final int  DEFAULT_AZURE_LOG_MAX_BACKUP_NUMBER = 10;
    /**
     * This is not final, so it starts at the default of 10 and code can reassign it at runtime.
     */
    public static int AZURE_LOG_MAX_BACKUP_NUMBER = DEFAULT_AZURE_LOG_MAX_BACKUP_NUMBER;

    public static final String LOG_FILE_PREFIX = "Azure";
    public static final String LOG_FILE_FLAG = ".log";
    
    public static final String PROPERTIES_FILE_NAME                 = "AzurePlugin.properties";
    public static final String PROP_KEY_MAX_BACKUPINDEX             = "azure.log.MaxBackupNumber";
    
    
    /**
     * Uses java.text.MessageFormat syntax: the third argument is formatted as a number with the
     * pattern "#", so no grouping separators are added, and 12345 becomes "12345" rather than
     * "12,345".
     */
    public static final String KEY_PATTERN = "{0}-{1}-{2, number, #}";
    
    /**
     * version of the Misc type backup, restore and purge.
     */
    public static final String VERSION_MISC = "1";
    
    /**
     * version of the block blob backup, restore and purge.
     */
    public static final String VERSION_BLOCKBLOB = "2";
    
    /**
     * The default points at the block blob layout, version "2", rather than the Misc layout,
     * version "1".
     */
    public static final String DEFAULT_VERSION = VERSION_BLOCKBLOB;
    public static final String AZURE_PLUGIN_VERSION_BLOB_NAME = "azureplugin.version";
    public static final String AZURE_PLUGIN_VERSION_KEY = "pluginversion";
    
    public static final String ROOT_DIR_PREFIX = "ca_root_";
    public static final String ROOT_DIR_POSTFIX= ".dir";
    
    public static final String CACLOUD_SEPARATOR = "#";
    public static final String CACLOUD_ARCHIVESET_DEFAULT = "";
}
