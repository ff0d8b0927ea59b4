/*
 * Runs CAAzurePlugInLibrary configured for the CACLOUD vendor, with a unique user and machine for
 * each test instance. setUp first asks the web service for the user's storage key, then builds the
 * library with that key on archive set set1. Object calls reach Azurite through a SAS that the
 * service hands out. Service calls cover regions, containers, archive sets, machines, storage
 * keys, the portal URL, job info and licences. The tests check the returned ERRORIDs and, where
 * needed, the blobs in Azurite or the service's log.
 */
package com.ca.AzureLibrary;

import static com.ca.AzureLibrary.PlugInTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ca.CACloudPluginInterface.CErrorValue;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.azure.AzureSAS;
import com.ca.plugin.model.CString;
import com.microsoft.azure.storage.blob.BlobType;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeFactory;

import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of a CA Cloud account, called as the backup engine calls them, through the stand-in of
 * the CA Cloud web service and Azurite.
 */
public class CACloudJobsTest
{
	private final String user = unique("user-");
	private final String machine = unique("machine-");
	/**
	 * This holds the key that setUp gets from the service, so later tests can build more libraries
	 * for the same user.
	 */
	private String storageKey;
	private CAAzurePlugInLibrary library;

	@Before
	public void setUp()
	{
		CString key = init(cacloudConfig(user, "", machine + "#set1", "")).getStorageKey(user, "secret");
		assertEquals(ERRORID.NOERROR, key.errorValue.ErrorId);
		storageKey = key.value;
		library = init(cacloudConfig(user, storageKey, machine + "#set1", ""));
	}

	private static void assertRefused(CErrorValue error)
	{
		// A refused licence call comes back as UNKNOWN_ERROR with "licence is refused" in its
		// message.
		assertEquals(ERRORID.UNKNOWN_ERROR, error.ErrorId);
		assertTrue(error.ErrorMsg, error.ErrorMsg.contains("licence is refused"));
	}

	@Test
	public void theServiceAndTheSASCallsTakeTheProxyOfTheConfig() throws Exception
	{
		int deadPort = freePort();
		URI service = URI.create(CACLOUD_URL);
		try
		{
			// Initialising with proxy details installs a default ProxySelector that sends the
			// service's URI through that proxy, as the next assert checks.
			CAAzurePlugInLibrary proxied = init(cacloudConfig(user, storageKey, machine + "#set1", proxyDetails(deadPort)));
			assertEquals(new InetSocketAddress("127.0.0.1", deadPort), ProxySelector.getDefault().select(service).get(0).address());
			assertEquals(ERRORID.CONNECTION_REFUSED, proxied.getGeminarePortalURL().errorValue.ErrorId);
		}
		finally
		{
			// Initialising again without a proxy puts the default selector back, even when an
			// assert above failed, so later tests reach the service directly.
			init(cacloudConfig(user, storageKey, machine + "#set1", ""));
		}
		assertEquals(Proxy.NO_PROXY, ProxySelector.getDefault().select(service).get(0));
		assertEquals(ERRORID.NOERROR, library.getGeminarePortalURL().errorValue.ErrorId);

		// the SAS comes straight from the service, the blob calls through it take the config's proxy
		CAzurePlugInConfig config = library.getAzureLibrary().getConfig();
		config.setNumberOfRetries(0);
		config.setProxyHost("127.0.0.1");
		config.setProxyPort(deadPort);
		// The proxy is set on the config after the SAS is already held. Resetting the client makes
		// the next blob call build a new client with that proxy.
		config.ResetBlobStorageClient();
		assertEquals(ERRORID.CONNECTION_REFUSED, library.IsObjectExist("object").errorValue.ErrorId);
	}

	@Test
	public void regionsContainerArchiveSetsAndMachines() throws Exception
	{
		// The service offers a single region, "7".
		assertArrayEquals(new String[] { "7" }, library.GetRegions().regionsList);
		CUniqueAccountValue container = library.GetContainerName();
		assertEquals(ERRORID.NOERROR, container.getErrorValue().ErrorId);
		assertTrue(azuriteContainer(container.getAccountName()).exists());
		// A second library on set2 registers another archive set for the same machine.
		init(cacloudConfig(user, storageKey, machine + "#set2", "")).GetContainerName();

		CAListContainers archiveSets = library.GetArchiveSet();
		assertEquals(ERRORID.NOERROR, archiveSets.errorValue.ErrorId);
		assertEquals(Arrays.asList("set1", "set2"),
				Arrays.asList(Arrays.stream(archiveSets.containers).map(c -> c.containerName).toArray()));
		assertArrayEquals(new String[] { machine }, library.getServerNameList().arrayOfString);
		// For this vendor the listed containers are machines: there is one entry, named after the
		// machine.
		CAListContainers machines = library.GetListContainers();
		assertEquals(1, machines.containers.length);
		assertEquals(machine, machines.containers[0].containerName);
	}

	@Test
	public void storageKeysAreGivenAndUpdated()
	{
		assertEquals(storageKey, library.getStorageKey(user, "secret").value);
		// A wrong password gives INVALID_USER_NAME.
		assertEquals(ERRORID.INVALID_USER_NAME, library.getStorageKey(user, "wrong").errorValue.ErrorId);

		// The new key differs from the old one. The library keeps working with it, while a fresh
		// library with the old key gets INVALID_STORAGE_KEY.
		CString updated = library.updateStorageKey();
		assertEquals(ERRORID.NOERROR, updated.errorValue.ErrorId);
		assertNotEquals(storageKey, updated.value);
		assertEquals(ERRORID.NOERROR, library.getGeminarePortalURL().errorValue.ErrorId);
		assertEquals(ERRORID.INVALID_STORAGE_KEY,
				init(cacloudConfig(user, storageKey, machine + "#set1", "")).getGeminarePortalURL().errorValue.ErrorId);
	}

	@Test
	public void portalURLNamesTheUser()
	{
		CString url = library.getGeminarePortalURL();
		assertEquals(ERRORID.NOERROR, url.errorValue.ErrorId);
		assertTrue(url.value, url.value.endsWith("/portal/" + user));
	}

	@Test
	public void jobInfoReachesTheService() throws Exception
	{
		// The times are milliseconds since the epoch, one minute apart.
		long start = 1700000000000L;
		CErrorValue added = library.addJobInfo(start, start + 60000L, 42, CAAzureConstants.JOB_TYPE_RESTORE,
				CAAzureConstants.JOB_STATUS_FAIL, 12345);
		assertEquals(ERRORID.NOERROR, added.ErrorId);

		// the stand-in prints one line for each job it keeps (stubs/start.sh writes it to target/cacloud.log)
		Pattern job = Pattern.compile("job of " + machine + "#set1: number 42, RESTORE, FAIL, from (\\S+) to (\\S+), 12345 bytes uploaded");
		// The matcher starts on empty text, so the loop polls the log up to 50 times, 100 ms
		// apart. If the line never appears, matcher.group throws IllegalStateException and the
		// test fails.
		Matcher matcher = job.matcher("");
		for (int i = 0; i < 50 && !matcher.find(); i++)
		{
			Thread.sleep(100);
			matcher = job.matcher(new String(Files.readAllBytes(new File("target/cacloud.log").toPath()), StandardCharsets.UTF_8));
		}
		DatatypeFactory times = DatatypeFactory.newInstance();
		// Both times read back from the logged text to the same milliseconds that were sent.
		assertEquals(start, times.newXMLGregorianCalendar(matcher.group(1)).toGregorianCalendar().getTimeInMillis());
		assertEquals(start + 60000L, times.newXMLGregorianCalendar(matcher.group(2)).toGregorianCalendar().getTimeInMillis());
	}

	@Test
	public void licenceCallsReachTheServiceAndAreRefused()
	{
		assertRefused(library.consumeLicense(user, machine, 1).errorValue);
		assertRefused(library.checkLicenseAndQuota(user, machine, "category", false, true).errorValue);
		assertRefused(library.canBackup().errorValue);
	}

	@Test
	public void objectsAreWrittenReadListedAndDeletedThroughTheSAS() throws Exception
	{
		byte[] data = "the data of a backup object".getBytes(StandardCharsets.UTF_8);
		CCreateFnValue created = library.CreateObject("stepwise");
		assertEquals(ERRORID.NOERROR, library.SetObjectMetaData(created.objHandle, "a", "1").ErrorId);
		assertEquals(ERRORID.NOERROR, library.WriteObject(created.objHandle, data, data.length).ErrorId);
		library.CloseObject(created.objHandle);
		// Only the first 5 bytes are written here, and the update writes the first 10.
		CWObjectHandleFnValue written = library.WriteObject("whole", data, 5, metaData("a", "2"));
		assertEquals(ERRORID.NOERROR, written.errorValue.ErrorId);
		assertEquals(ERRORID.NOERROR, library.UpdateObject(written.objHandle, "whole", data, 10, metaData("a", "3")).errorValue.ErrorId);

		String container = library.GetContainerName().getAccountName();
		// The default flag gives a block blob in this vendor's container.
		assertEquals(BlobType.BLOCK_BLOB, azuriteContainer(container).getBlobReferenceFromServer("whole").getProperties().getBlobType());
		CCreateFnValue opened = library.OpenObject("stepwise");
		byte[] buffer = new byte[data.length];
		assertEquals(data.length, library.ReadObject(opened.objHandle, buffer, buffer.length, 0).sizeRead);
		assertArrayEquals(data, buffer);
		assertEquals("1", library.GetObjectMetaData(opened.objHandle, "a").value);
		library.CloseObject(opened.objHandle);
		CRObjectByNameFnValue read = library.ReadObjectByName("whole", new byte[100], 0, 100, new String[] { "a" });
		assertEquals(10, read.bytesRead);
		assertEquals("3", value(read.values, "a"));

		assertTrue(library.IsObjectExist("whole").isExist);
		assertEquals(2, library.GetObjectSubList("whole").metaDat.length);
		// The data is 27 bytes and "whole" holds 10, so the total is 37.
		assertEquals(data.length + 10, library.GetAllObjectsSize().size);
		assertEquals(ERRORID.NOERROR, library.CheckConnectivity().ErrorId);
		assertEquals(ACCOUNT, library.GetUniqueAccountName().getAccountName());
		assertEquals(ACCOUNT, library.GetOwnerName().getAccountName());

		// Both handles, including the one already closed, are deleted in one call.
		assertEquals(ERRORID.NOERROR, library.DeleteObjectByHandle(new String[] { created.objHandle, written.objHandle }).ErrorId);
		assertFalse(library.IsObjectExist("whole").isExist);
		assertFalse(library.IsObjectExist("stepwise").isExist);
	}

	@Test
	public void anExpiredSASOrAMissingWritePermissionIsRenewedAnUnknownKeyRefused()
	{
		byte[] data = new byte[10];
		assertEquals(ERRORID.NOERROR, library.WriteObject("first", data, 10, metaData()).errorValue.ErrorId);
		AzureSAS sas = library.getAzureLibrary().getConfig().getAzureSAS();
		// A SAS with a made-up signature and retrieval time 0 counts as expired, so the next write
		// fetches a new one and isValid is true again.
		sas.setSas("sv=2019-02-02&sr=c&sp=rwdl&sig=expired");
		sas.setRetrieveTime(0);
		assertEquals(ERRORID.NOERROR, library.WriteObject("second", data, 10, metaData()).errorValue.ErrorId);
		assertTrue(sas.isValid());

		// Clearing the write permission also makes the next write fetch a new SAS.
		sas.setHasWritePermission(false);
		assertEquals(ERRORID.NOERROR, library.WriteObject("third", data, 10, metaData()).errorValue.ErrorId);
		assertTrue(sas.isHasWritePermission());

		CAAzurePlugInLibrary unknownKey = init(cacloudConfig(user, "unknown-key", machine + "#set1", ""));
		// An unknown key makes the SAS request fail with INVALID_STORAGE_KEY.
		assertEquals(ERRORID.INVALID_STORAGE_KEY, unknownKey.WriteObject("fourth", data, 10, metaData()).errorValue.ErrorId);
	}
}
