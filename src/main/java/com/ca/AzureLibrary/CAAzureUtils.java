/*
 * Static helpers that connect the plug-in's configuration, storage and web service layers.
 * parseConfigXML reads the config XML into a CAzurePlugInConfig: the vendor type, base URL,
 * storage key, region, container and proxy. The service helpers read those fields back when they
 * call the SOAP service. Every service call goes through callService, which points a fresh
 * endpoint at the config's base URL and sends any failure through processException, so callers
 * only ever see CCloudException with an ERRORID. The other helpers turn object names and sizes
 * into the blob layout, trim old log files, and set up SSL trust and the proxy. updateStorageKey
 * writes the new key back into the config and its SAS, so later calls use it.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.azure.ARCFLASHLICINFO;
import com.ca.azure.AzureSAS;
import com.ca.azure.CAD2DService;
import com.ca.azure.ClientConfiguration;
import com.ca.azure.CloudJobType;
import com.ca.azure.ICAD2DService;
import com.ca.azure.JobInfo;
import com.ca.azure.JobStatus;
import com.ca.azure.SASResponse;
import com.ca.net.EasyX509TrustManager;
import com.ca.net.Utilities;
import com.ca.plugin.model.CCheckLicenseResult;

import java.io.File;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Holder;

import org.apache.log4j.Logger;
import org.soyatec.windowsazure.blob.IPageRange;
import org.soyatec.windowsazure.blob.internal.PageRange;
import org.soyatec.windowsazure.error.StorageException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class CAAzureUtils
{
	private static final Logger logger = Logger.getLogger(CAAzureUtils.class);

	/** The metadata key holding the original name of a root object. */
	public static final String RootPropertyName = "RootObjectName";

	/** The log file, under the installation folder. */
	public static final String szlogFileName = "/Logs/" + CAAzureConstants.LOG_FILE_PREFIX + CAAzureConstants.LOG_FILE_FLAG;

	/**
	 * A call to the CA Cloud web service.
	 */
	private interface ServiceCall<T>
	{
		/**
		 * One request against the endpoint that callService has prepared; any exception thrown
		 * here reaches the caller as a CCloudException.
		 */
		T call(ICAD2DService service) throws Exception;
	}

	/**
	 * Resets the settings that AzureInit reads again.
	 */
	public static void init()
	{
		// Only the log backup count is reset; clearOldLogFiles reads it to decide how many old
		// files survive.
		CAAzureConstants.AZURE_LOG_MAX_BACKUP_NUMBER = CAAzureConstants.DEFAULT_AZURE_LOG_MAX_BACKUP_NUMBER;
	}

	public static boolean isEmpty(String value)
	{
		return Utilities.isEmpty(value);
	}

	public static String getKey(String protocol, String host, int port)
	{
		return Utilities.getKey(protocol, host, port);
	}

	/**
	 * Reads the config XML: the root element names the vendor, its children the settings.
	 * 
	 * @param configXml
	 * @param config
	 * @throws CCloudException
	 */
	public static void parseConfigXML(String configXml, CAzurePlugInConfig config) throws CCloudException
	{
		try
		{
			// The whole string is parsed into a DOM; malformed XML, or a null string rejected by
			// StringReader, lands in the generic catch below and becomes INVLAID_ARGUMENTS.
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(configXml))).getDocumentElement();
			String vendorName = root.getTagName();
			// The root tag is matched without regard to case, but the tag text is stored as
			// written by setVendorName.
			if (CAAzureConstants.VENDOR_NAME_AZURE.equalsIgnoreCase(vendorName))
			{
				config.setVendorType(VendorType.AZURE);
			}
			else if (CAAzureConstants.VENDOR_NAME_CACLOUD.equalsIgnoreCase(vendorName))
			{
				config.setVendorType(VendorType.CACLOUD);
			}
			else
			{
				// Any root tag other than the two vendor names is rejected; the first catch
				// rethrows this so it is not rewrapped as INVLAID_ARGUMENTS.
				logger.error("Unknown vendor:" + vendorName);
				throw new CCloudException(ERRORID.PROVIDERNOTSUPPORTED);
			}
			config.setVendorName(vendorName);
			// A missing child element yields "" rather than null, so every setter here receives a
			// non-null string.
			config.setBaseUrl(getChildText(root, CAAzureConstants.NODENAME_VENDORURL));
			config.setUserName(getChildText(root, CAAzureConstants.NODENAME_USERNAME));
			config.setUserPassword(getChildText(root, CAAzureConstants.NODENAME_USERPASSWORD));
			config.setUsePathStyleUris(getChildText(root, CAAzureConstants.NODENAME_USEPATHSTYLEURIS));
			String region = getChildText(root, CAAzureConstants.NODENAME_REGION);
			// An absent or empty Region leaves the config's region as it was; text such as " 3 "
			// is trimmed to 3, while non-numeric text throws and is reported as INVLAID_ARGUMENTS.
			if (!isEmpty(region))
			{
				config.setRegion(Integer.parseInt(region.trim()));
			}
			// the vendor type is set before, the container name of CA Cloud is split by it
			config.setContainerName(getChildText(root, CAAzureConstants.NODENAME_CONTAINERNAME));

			Element proxy = getChild(root, CAAzureConstants.NODENAME_PROXYDETAILS);
			// Proxy fields are set only when ProxyDetails exists and its server flag passes
			// isTrue; otherwise the config's proxy settings stay untouched.
			if (proxy != null && isTrue(getChildText(proxy, CAAzureConstants.NODENAME_PROXYSERVER)))
			{
				String url = getChildText(proxy, CAAzureConstants.NODENAME_PROXYSERVERURL).trim();
				URI proxyUri = new URI(url.contains("://") ? url : "http://" + url);
				config.setProxyHost(proxyUri.getHost());
				config.setProxyPort(proxyUri.getPort());
				config.setProxyDomain(getChildText(proxy, CAAzureConstants.NODENAME_PROXYDOMAIN));
				config.setProxyUsername(getChildText(proxy, CAAzureConstants.NODENAME_PROXYUSERNAME));
				config.setProxyPassword(getChildText(proxy, CAAzureConstants.NODENAME_PROXYPASSWORD));
			}
		}
		catch (CCloudException e)
		{
			// Rethrown as is, so PROVIDERNOTSUPPORTED keeps its id instead of falling into the
			// generic handler.
			throw e;
		}
		catch (Exception e)
		{
			logger.error("The config is not valid:" + e.getMessage(), e);
			CCloudException exp = new CCloudException(ERRORID.INVLAID_ARGUMENTS);
			exp.ErrorValue.ErrorMsg = e.getMessage();
			throw exp;
		}
	}

	private static Element getChild(Element parent, String name)
	{
		// Only direct children are scanned, and the first element whose name matches exactly, case
		// included, wins; text and comment nodes are skipped.
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node instanceof Element && name.equals(node.getNodeName()))
			{
				return (Element) node;
			}
		}
		return null;
	}

	private static String getChildText(Element parent, String name)
	{
		Element child = getChild(parent, name);
		// getTextContent joins the text of all descendants and does not trim, so callers trim
		// where needed (region and proxy URL).
		return child == null ? "" : child.getTextContent();
	}

	/**
	 * Whether a setting is turned on: "1", "true", "yes" or "ok".
	 */
	static boolean isTrue(String value)
	{
		// Matching ignores case but not whitespace, so "Yes" and "TRUE" are on while " true" or
		// "2" are off.
		return !isEmpty(value)
				&& (value.equalsIgnoreCase("1") || value.equalsIgnoreCase("true")
						|| value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("ok"));
	}

	/**
	 * The blob name of an object name: backslashes become slashes, leading slashes are dropped.
	 * A blob name comes back unchanged.
	 */
	public static String StringConversionforAzure(String objName)
	{
		if (objName == null)
		{
			return null;
		}
		// For example "\\dir\\file.dat" becomes "dir/file.dat" and "//a/b" becomes "a/b"; a name
		// already in blob form passes through unchanged.
		String blobName = objName.replace('\\', '/');
		while (blobName.startsWith("/"))
		{
			blobName = blobName.substring(1);
		}
		return blobName;
	}

	public static String encodeURL(String value)
	{
		// Form encoding is used, so a space becomes "+"; decodeURL turns "+" back into a space.
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	public static String decodeURL(String value)
	{
		return URLDecoder.decode(value, StandardCharsets.UTF_8);
	}

	/**
	 * The plug-in version of the container: its metadata, or VERSION_MISC when it has none.
	 * A container SAS of CA Cloud can't read the container's metadata: DEFAULT_VERSION.
	 */
	public static String getVersion(CAzurePlugInConfig config) throws CCloudException
	{
		// CACLOUD returns before the blob container is touched, because that vendor's SAS cannot
		// read container metadata.
		if (config.getVendorType() == VendorType.CACLOUD)
		{
			return CAAzureConstants.DEFAULT_VERSION;
		}
		String version = config.getBlobContainer().getProperties().getMetadata()
				.getSingleValue(CAAzureConstants.AZURE_PLUGIN_VERSION_KEY);
		// A missing or empty version key means a container written without the key, reported as
		// VERSION_MISC.
		return isEmpty(version) ? CAAzureConstants.VERSION_MISC : version;
	}

	/**
	 * The stored size of an object: the size of a block blob (compressed or encrypted data),
	 * whole pages for a page blob.
	 */
	public static long getObjectActualSize(long flag, long size)
	{
		// Either flag bit alone means a block blob, whose stored size is the exact byte count.
		if ((flag & CAAzureConstants.DATA_FLAG_COMPRESSED) != 0 || (flag & CAAzureConstants.DATA_FLAG_ENCRYPTED) != 0)
		{
			return size;
		}
		// Otherwise the size is rounded up to whole pages: 0 stays 0, one byte becomes one page,
		// and one byte past two pages becomes three pages.
		long pages = (size + CAAzureConstants.MIN_PAGEBLOB_SIZE - 1) / CAAzureConstants.MIN_PAGEBLOB_SIZE;
		return pages * CAAzureConstants.MIN_PAGEBLOB_SIZE;
	}

	/**
	 * The page ranges to upload a page blob of the given size in: whole pages, at most
	 * DEFAULT_MAX_PAGEBLOB_SIZE bytes each.
	 */
	public static IPageRange[] splitPageRanges(int size)
	{
		// The upload length is the page-rounded size, so the last range always ends on a page
		// boundary.
		int total = (int) getObjectActualSize(CAAzureConstants.DATA_FLAG_DEFAULT, size);
		List<IPageRange> ranges = new ArrayList<IPageRange>();
		// Ranges have inclusive ends: with chunk size M and a total of 2.5M they are [0, M-1], [M,
		// 2M-1] and [2M, 2.5M-1]; a size of 0 gives an empty array.
		for (int start = 0; start < total; start += CAAzureConstants.DEFAULT_MAX_PAGEBLOB_SIZE)
		{
			ranges.add(new PageRange(start, Math.min(start + CAAzureConstants.DEFAULT_MAX_PAGEBLOB_SIZE, total) - 1));
		}
		return ranges.toArray(new IPageRange[ranges.size()]);
	}

	public static void processStorageException(StorageException e) throws CCloudException
	{
		// A not-found status maps to OBJECT_NOT_FOUND whatever the message; any other status is
		// classified by message text.
		if (e.getStatusCode() == CAAzureConstants.STATUS_CODE_NOT_FOUND)
		{
			throw newCloudException(ERRORID.OBJECT_NOT_FOUND, e);
		}
		throw newCloudException(getErrorId(e), e);
	}

	public static void processRuntimeException(RuntimeException e) throws CCloudException
	{
		// Runtime exceptions follow the same mapping as any other exception.
		processException(e);
	}

	public static void processException(Exception e) throws CCloudException
	{
		// A CCloudException passes through unchanged and is not logged again; every path in this
		// method throws, so it never returns normally.
		if (e instanceof CCloudException)
		{
			throw (CCloudException) e;
		}
		if (e instanceof StorageException)
		{
			// processStorageException always throws, so the final throw below only handles other
			// exception types.
			processStorageException((StorageException) e);
		}
		throw newCloudException(getErrorId(e), e);
	}

	/**
	 * The error id of the messages that CAAzureConstants names, in the exception or its causes.
	 */
	private static ERRORID getErrorId(Throwable e)
	{
		// The cause chain is searched from the outermost throwable inward, and the first known
		// text found decides the id; within one message the checks run in order, so a message with
		// both the storage-key and user-name codes gives INVALID_STORAGE_KEY.
		for (Throwable t = e; t != null; t = t.getCause())
		{
			String message = t.getMessage();
			if (message == null)
			{
				continue;
			}
			if (message.contains(CAAzureConstants.ERROR_CODE_INVALID_STORAGE_KEY))
			{
				return ERRORID.INVALID_STORAGE_KEY;
			}
			if (message.contains(CAAzureConstants.ERROR_CODE_INVALID_USER_NAME))
			{
				return ERRORID.INVALID_USER_NAME;
			}
			if (message.contains(CAAzureConstants.ERROR_MESSAGE_DATE_HEAD_TOO_OLD))
			{
				return ERRORID.REQUEST_DATE_TOO_OLD;
			}
			if (message.contains(CAAzureConstants.ERROR_MESSAGE_CONNECTION_REFUSED))
			{
				return ERRORID.CONNECTION_REFUSED;
			}
			if (message.contains(CAAzureConstants.ERROR_MESSAGE_PROXY_AUTHENTICATION_REQUIRED))
			{
				return ERRORID.PROXY_AUTHENTICATION_REQUIRED;
			}
		}
		// No recognised text anywhere in the chain gives UNKNOWN_ERROR.
		return ERRORID.UNKNOWN_ERROR;
	}

	private static CCloudException newCloudException(ERRORID eid, Exception e)
	{
		// Each mapped failure is logged once with its stack trace, and the original message is
		// copied into ErrorMsg for the backup engine.
		logger.error(eid + ":" + e.getMessage(), e);
		CCloudException exp = new CCloudException(eid);
		exp.ErrorValue.ErrorMsg = e.getMessage();
		return exp;
	}

	public static void PrintStackTrace(CCloudException e)
	{
		logger.error(e.ErrorValue.ErrorId + ":" + e.ErrorValue.ErrorMsg, e);
	}

	/**
	 * Removes the oldest log files, keeping the current one and AZURE_LOG_MAX_BACKUP_NUMBER backups.
	 */
	public static void clearOldLogFiles(String installationPath)
	{
		// The parent of installationPath + szlogFileName is the Logs folder; only names that start
		// with the prefix and contain the flag anywhere are listed.
		File[] logFiles = new File(installationPath + szlogFileName).getParentFile().listFiles(
				(dir, name) -> name.startsWith(CAAzureConstants.LOG_FILE_PREFIX) && name.contains(CAAzureConstants.LOG_FILE_FLAG));
		// listFiles returns null when the folder is missing or unreadable, in which case nothing
		// is removed.
		if (logFiles == null)
		{
			return;
		}
		// Sorted newest first, so index 0 is the current file and indexes 1 through
		// AZURE_LOG_MAX_BACKUP_NUMBER are the backups kept; with a count of 3 and 6 files, indexes
		// 4 and 5 are deleted.
		Arrays.sort(logFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
		for (int i = CAAzureConstants.AZURE_LOG_MAX_BACKUP_NUMBER + 1; i < logFiles.length; i++)
		{
			logger.debug("Remove the old log file:" + logFiles[i]);
			logFiles[i].delete();
		}
	}

	/**
	 * Trusts every SSL certificate, when the value is turned on.
	 */
	public static void prepareTrustAllSSLEnv(String trustAllSSL) throws CCloudException
	{
		// When the flag is off, the JVM's SSL defaults are left alone.
		if (!isTrue(trustAllSSL))
		{
			return;
		}
		try
		{
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { new EasyX509TrustManager(null) }, null);
			// Both defaults are process-wide, so every later HTTPS connection in this JVM uses
			// this context, not just the plug-in's.
			SSLContext.setDefault(context);
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		}
		catch (Exception e)
		{
			// Failures to build the context reach the caller as a CCloudException.
			processException(e);
		}
	}

	/**
	 * Registers the proxy of the config, or none, for the VendorURL.
	 */
	public static void registerProxy(CAzurePlugInConfig config)
	{
		Utilities.registerProxy(config.getBaseUrl(), config.getProxyHost(), config.getProxyPort(),
				config.getProxyDomain(), config.getProxyUsername(), config.getProxyPassword());
	}

	private static <T> T callService(String serviceURL, ServiceCall<T> call) throws CCloudException
	{
		T result = null;
		try
		{
			// A new service proxy is built on every call; the request context then sends requests
			// to serviceURL itself, not to an address the WSDL names.
			ICAD2DService service = new CAD2DService(serviceURL + "?wsdl").getD2DServiceEndPoint();
			((BindingProvider) service).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, serviceURL);
			result = call.call(service);
		}
		catch (Exception e)
		{
			// processException always throws, so a null return means only that the call itself
			// returned null, as addJobInfo's does.
			processException(e);
		}
		return result;
	}

	/**
	 * The SAS of the container of the config's machine and archive set.
	 */
	public static AzureSAS getAzureSAS(CAzurePlugInConfig config) throws CCloudException
	{
		// The SAS object keeps the config values it was requested with, so updateStorageKey can
		// later replace its key.
		AzureSAS azureSAS = new AzureSAS();
		azureSAS.setClientConfiguration(config.getProxyConfig());
		azureSAS.setServiceURL(config.getBaseUrl());
		azureSAS.setStorageKey(config.getUserPassword());
		azureSAS.setMachineName(config.getMachineName());
		azureSAS.setRegion(config.getRegion());
		azureSAS.setArchiveSet(config.getArchiveSet());
		azureSAS.setSASResponse(getSAS(azureSAS.getClientConfiguration(), azureSAS.getServiceURL(),
				azureSAS.getStorageKey(), azureSAS.getMachineName(), azureSAS.getRegion(), azureSAS.getArchiveSet()));
		return azureSAS;
	}

	/**
	 * Asks the web service for a SAS. The proxy is the one registered for the service URL.
	 */
	public static SASResponse getSAS(ClientConfiguration clientConfiguration, String serviceURL, String storageKey,
			String machineName, int region, String archiveSet) throws CCloudException
	{
		// The request sends the storage key, machine name and archive set.
		return callService(serviceURL, service -> service.getSAS(storageKey, machineName, archiveSet));
	}

	/**
	 * The storage account of the SAS.
	 */
	public static String getAccountName(CAzurePlugInConfig config) throws CCloudException
	{
		config.getBlobContainer();
		// Without a SAS there is no account name to report, so this is treated as uninitialised.
		if (config.getAzureSAS() == null)
		{
			throw new CCloudException(ERRORID.INITALIZATION_ERROR);
		}
		return config.getAzureSAS().getAccountName();
	}

	public static List<String> getMachineList(CAzurePlugInConfig config) throws CCloudException
	{
		return callService(config.getBaseUrl(),
				service -> service.getMachineNameList(config.getUserPassword()).getString());
	}

	public static String[] getServerNameList(CAzurePlugInConfig config) throws CCloudException
	{
		List<String> machines = getMachineList(config);
		return machines.toArray(new String[machines.size()]);
	}

	public static List<String> getArchiveSet(CAzurePlugInConfig config) throws CCloudException
	{
		return callService(config.getBaseUrl(),
				service -> service.getArchiveSetList(config.getUserPassword(), config.getMachineName()).getString());
	}

	public static String[] getRegions(CAzurePlugInConfig config) throws CCloudException
	{
		List<Integer> regionIds = callService(config.getBaseUrl(),
				service -> service.getGeminareRegionList(config.getUserName()).getInt());
		String[] regions = new String[regionIds.size()];
		for (int i = 0; i < regions.length; ++i)
		{
			regions[i] = String.valueOf(regionIds.get(i));
		}
		return regions;
	}

	public static Integer canBackup(CAzurePlugInConfig config) throws CCloudException
	{
		return callService(config.getBaseUrl(),
				service -> service.canBackup(config.getUserPassword(), config.getMachineName()));
	}

	/**
	 * Replaces the storage key by a new one, which the config uses from now on.
	 */
	public static String updateStorageKey(CAzurePlugInConfig config) throws CCloudException
	{
		String key = callService(config.getBaseUrl(),
				service -> service.updateGeminareStorageKey(config.getRegion(), config.getUserPassword()));
		// The new key is saved in both the config and any SAS already obtained, so later service
		// calls use it; if the call throws, both keep the old key.
		config.setUserPassword(key);
		if (config.getAzureSAS() != null)
		{
			config.getAzureSAS().setStorageKey(key);
		}
		return key;
	}

	/**
	 * The storage key of a portal user.
	 */
	public static String getStorageKey(CAzurePlugInConfig config, String userName, String password)
			throws CCloudException
	{
		return callService(config.getBaseUrl(),
				service -> service.configureStorageKey(userName, password, config.getRegion()));
	}

	public static Integer consumeLicense(CAzurePlugInConfig config, String productName, String category, int value)
			throws CCloudException
	{
		// The local host address is looked up inside the call, so a failure to resolve it also
		// becomes a CCloudException.
		return callService(config.getBaseUrl(), service -> service.consumeLicense(config.getUserPassword(), category,
				InetAddress.getLocalHost().getHostAddress(), value));
	}

	public static String getGeminarePortalURL(CAzurePlugInConfig config) throws CCloudException
	{
		return callService(config.getBaseUrl(), service -> service.getGeminarePortalURL(config.getUserPassword()));
	}

	/**
	 * Reports a job of the machine and archive set: its times (milliseconds), number, type
	 * (JOB_TYPE_), status (JOB_STATUS_) and uploaded size.
	 */
	public static void addJobInfo(CAzurePlugInConfig config, long startTime, long endTime, int jobNumber,
			long jobType, long status, long sizeUploaded) throws CCloudException
	{
		callService(config.getBaseUrl(), service -> {
			JobInfo jobInfo = new JobInfo();
			jobInfo.setStartTime(toXMLTime(startTime));
			jobInfo.setEndTime(toXMLTime(endTime));
			jobInfo.setJobNumber(jobNumber);
			// RESTORE and PURGE are matched explicitly and any other job type is reported as
			// BACKUP; only JOB_STATUS_SUCCEED counts as success, and every other status is sent as
			// FAIL.
			jobInfo.setJobType(jobType == CAAzureConstants.JOB_TYPE_RESTORE ? CloudJobType.RESTORE
					: jobType == CAAzureConstants.JOB_TYPE_PURGE ? CloudJobType.PURGE : CloudJobType.BACKUP);
			jobInfo.setStatus(status == CAAzureConstants.JOB_STATUS_SUCCEED ? JobStatus.SUCCEED : JobStatus.FAIL);
			jobInfo.setSizeUploadInByte(sizeUploaded);
			service.addJobInfo(config.getUserPassword(), config.getMachineName(), config.getArchiveSet(), jobInfo);
			return null;
		});
	}

	private static XMLGregorianCalendar toXMLTime(long millis) throws Exception
	{
		// Epoch milliseconds are placed in a calendar using the JVM's default time zone, which the
		// XML time then carries.
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(millis);
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
	}

	public static void checkLicenseAndQuota(CAzurePlugInConfig config, String policyNodeName, String productName,
			String productType, boolean checkQuota, boolean checkLicense, CCheckLicenseResult product)
			throws CCloudException
	{
		// The service fills these holders as out-parameters after the call returns.
		Holder<Integer> result = new Holder<Integer>();
		Holder<ARCFLASHLICINFO> license = new Holder<ARCFLASHLICINFO>();
		callService(config.getBaseUrl(), service -> {
			service.checkLicenseAndQuota(config.getUserPassword(), productType, productName,
					InetAddress.getLocalHost().getHostAddress(), new ARCFLASHLICINFO(), checkQuota, checkLicense,
					result, license);
			return null;
		});
		// The caller's product value changes only when the service filled in a result.
		if (result.value != null)
		{
			product.value = result.value;
		}
	}
}
