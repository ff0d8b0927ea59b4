/*
 * Runs the Azure account jobs of CAAzurePlugInLibrary against a local Azurite endpoint, calling
 * each method with the argument shapes the backup engine uses. Each test gets a library from setUp
 * that points at a container named uniquely for that test instance. The tests check the ERRORID in
 * each returned value. Many also open the stored blobs directly through azuriteContainer to
 * confirm their type, length and content. Helpers from PlugInTestSupport build the XML configs,
 * metadata arrays and free ports, and read values back out of the results. Some tests build extra
 * libraries with another key, container or proxy to reach the error paths.
 */
package com.ca.AzureLibrary;

import static com.ca.AzureLibrary.PlugInTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.ProxyDetails;
import com.ca.net.SystemProxySetting;
import com.microsoft.azure.storage.blob.BlobType;
import com.microsoft.azure.storage.blob.CloudBlob;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.soyatec.windowsazure.blob.IBlobContainer;

/**
 * The jobs of an Azure account, called as the backup engine calls them, on Azurite.
 */
public class AzureJobsTest
{
	/**
	 * The rule gives each test a fresh directory that it deletes afterwards; the init test uses it
	 * as an installation folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit 4 makes a new instance for each test method, so each test gets its own container and
	 * never sees another test's blobs.
	 */
	private final String container = unique("jobs-");
	/**
	 * A new library is set up before each test. Its container does not exist yet: the first call
	 * on it creates the container, as theFirstCallCreatesTheContainerWithThePlugInVersion checks.
	 */
	private CAAzurePlugInLibrary library;

	@Before
	public void setUp()
	{
		// The third argument of azureConfig takes the proxy details part, as
		// testProxyAndTheProxyOfTheConfig passes proxyDetails(deadPort) there; an empty string
		// means no proxy.
		library = init(azureConfig(ACCOUNT_KEY, container, ""));
	}

	private static byte[] data(int size)
	{
		byte[] data = new byte[size];
		// Seeding with the size makes the content repeatable: data(100) gives the same 100 bytes
		// on every call, so a failing comparison repeats, while different sizes give different
		// bytes.
		new Random(size).nextBytes(data);
		return data;
	}

	/** A library on a container without the plug-in version, where flag 0 gives page blobs. */
	private static CAAzurePlugInLibrary miscLibrary(String name) throws Exception
	{
		azuriteContainer(name).create();
		return init(azureConfig(ACCOUNT_KEY, name, ""));
	}

	@Test
	public void initParsesTheConfigSetsUpLoggingAndDeInitEnds() throws Exception
	{
		// The log4j properties are copied from the working directory into Config, so AzureInit can
		// set up logging and create Logs/Azure.log under this folder.
		File installation = folder.newFolder();
		new File(installation, "Config").mkdir();
		Files.copy(new File("Config/log4j-Azure.properties").toPath(),
				new File(installation, "Config/log4j-Azure.properties").toPath());
		CAAzurePlugInLibrary parsed = new CAAzurePlugInLibrary(installation.getPath());
		String config = "<azure><VendorURL>http://127.0.0.1:10000</VendorURL><UserName>user</UserName>"
				+ "<UserPassword>key</UserPassword><ContainerName>box</ContainerName><UsePathStyleUris>yes</UsePathStyleUris>"
				+ "<Region>3</Region><ProxyDetails><ProxyServer>true</ProxyServer><ProxyServerURL>http://10.1.2.3:3128</ProxyServerURL>"
				+ "<ProxyDomain>dom</ProxyDomain><ProxyUserName>pu</ProxyUserName><ProxyPassword>pp</ProxyPassword></ProxyDetails></azure>";
		assertEquals(ERRORID.NOERROR, parsed.AzureInit(config, installation.getPath()).ErrorId);
		assertTrue(new File(installation, "Logs/Azure.log").exists());
		// the properties files are read and closed again
		try (DirectoryStream<Path> openFiles = Files.newDirectoryStream(Paths.get("/proc/self/fd")))
		{
			// Each entry of /proc/self/fd is a symbolic link to something the process holds open,
			// so this check only works on Linux. A target containing /Config/ would be a
			// properties file that is still open.
			for (Path openFile : openFiles)
			{
				try
				{
					// Reading the link can fail for a descriptor that closed after the listing, so
					// such an IOException is ignored rather than failing the test.
					String target = Files.readSymbolicLink(openFile).toString();
					assertFalse(target, target.contains("/Config/"));
				}
				catch (IOException closed)
				{
				}
			}
		}

		// The parsed fields are checked on the config that the library keeps, not on a copy parsed
		// again.
		CAzurePlugInConfig parsedConfig = parsed.getAzureLibrary().getConfig();
		assertEquals(VendorType.AZURE, parsedConfig.getVendorType());
		assertEquals("http://127.0.0.1:10000", parsedConfig.getBaseUrl());
		assertEquals("user", parsedConfig.getUserName());
		assertEquals("key", parsedConfig.getUserPassword());
		assertEquals("box", parsedConfig.getContainerName());
		assertTrue(parsedConfig.isUsePathStyleUris());
		assertEquals(3, parsedConfig.getRegion());
		assertEquals("10.1.2.3", parsedConfig.getProxyHost());
		assertEquals(3128, parsedConfig.getProxyPort());
		assertEquals("dom", parsedConfig.getProxyDomain());
		assertEquals("pu", parsedConfig.getProxyUsername());
		assertEquals("pp", parsedConfig.getProxyPassword());
		assertEquals(ERRORID.NOERROR, parsed.AzureDeInit().ErrorId);

		// an installation folder without the logging properties still starts
		String bare = folder.newFolder().getPath();
		// The same bare path serves as both the constructor's installation path and AzureInit's
		// path, so no Config folder exists anywhere.
		assertEquals(ERRORID.NOERROR, new CAAzurePlugInLibrary(bare).AzureInit(config, bare).ErrorId);

		// The CACLOUD root element selects VendorType.CACLOUD. ContainerName "machine#set" is
		// split at '#' into the machine name and the archive set. ProxyServer 0 turns the proxy
		// off, so the proxy host stays null even though a URL is given.
		CAAzurePlugInLibrary cacloud = new CAAzurePlugInLibrary(INSTALLATION_PATH);
		assertEquals(ERRORID.NOERROR, cacloud.AzureInit("<CACLOUD><VendorURL>" + CACLOUD_URL + "</VendorURL>"
				+ "<ContainerName>machine#set</ContainerName><ProxyDetails><ProxyServer>0</ProxyServer>"
				+ "<ProxyServerURL>http://10.1.2.3:3128</ProxyServerURL></ProxyDetails></CACLOUD>", INSTALLATION_PATH).ErrorId);
		CAzurePlugInConfig cacloudConfig = cacloud.getAzureLibrary().getConfig();
		assertEquals(VendorType.CACLOUD, cacloudConfig.getVendorType());
		assertEquals("machine", cacloudConfig.getMachineName());
		assertEquals("set", cacloudConfig.getArchiveSet());
		assertNull(cacloudConfig.getProxyHost());

		// A cut-off XML config gives INVLAID_ARGUMENTS, spelled as in ERRORID. A well-formed
		// config whose root names no supported vendor, such as S3, gives PROVIDERNOTSUPPORTED
		// instead.
		assertEquals(ERRORID.INVLAID_ARGUMENTS,
				new CAAzurePlugInLibrary(INSTALLATION_PATH).AzureInit("<Azure><VendorURL>", INSTALLATION_PATH).ErrorId);
		assertEquals(ERRORID.PROVIDERNOTSUPPORTED,
				new CAAzurePlugInLibrary(INSTALLATION_PATH).AzureInit("<S3/>", INSTALLATION_PATH).ErrorId);
	}

	@Test
	public void theFirstCallCreatesTheContainerWithThePlugInVersion() throws Exception
	{
		// Any IsObjectExist call reaches the container, so it is created here and stamped with
		// DEFAULT_VERSION, which CAAzureUtils.getVersion reads back from the config.
		assertFalse(azuriteContainer(container).exists());
		assertEquals(ERRORID.NOERROR, library.IsObjectExist("anything").errorValue.ErrorId);
		assertTrue(azuriteContainer(container).exists());
		assertEquals(CAAzureConstants.DEFAULT_VERSION, CAAzureUtils.getVersion(library.getAzureLibrary().getConfig()));

		// a first call that fails does not leave the config without its container
		String later = unique("later-");
		// An empty account key makes the first call fail with UNKNOWN_ERROR. Setting the key on
		// the same config and calling again must then create the container, so a failed attempt is
		// not remembered as done.
		CAAzurePlugInLibrary noKey = init(azureConfig("", later, ""));
		assertEquals(ERRORID.UNKNOWN_ERROR, noKey.IsObjectExist("anything").errorValue.ErrorId);
		noKey.getAzureLibrary().getConfig().setUserPassword(ACCOUNT_KEY);
		assertEquals(ERRORID.NOERROR, noKey.IsObjectExist("anything").errorValue.ErrorId);
		assertTrue(azuriteContainer(later).exists());

		// a call while the first one is still making the container waits for it
		try (ServerSocket silent = new ServerSocket(0))
		{
			// The ServerSocket accepts connections but never answers. The config's endpoint port
			// is swapped from Azurite's 10000 to this socket's port, so the first getBlobContainer
			// hangs in the middle of its request.
			CAzurePlugInConfig slow = init(azureConfig(ACCOUNT_KEY, later, "").replace(":10000", ":" + silent.getLocalPort()))
					.getAzureLibrary().getConfig();
			// With no retries, a failed request ends at once instead of trying the silent server
			// again.
			slow.setNumberOfRetries(0);
			ExecutorService calls = Executors.newFixedThreadPool(2);
			calls.submit(slow::getBlobContainer);
			// accept() blocks until the first call has connected, so the second call is only
			// submitted once the first is already inside container creation.
			Socket first = silent.accept();
			Future<IBlobContainer> second = calls.submit(slow::getBlobContainer);
			try
			{
				// If the second call returned within one second it did not wait for the first. The
				// expected outcome is the TimeoutException, which is ignored.
				fail("the second call gave " + second.get(1, TimeUnit.SECONDS));
			}
			catch (TimeoutException waiting)
			{
			}
			// Closing the accepted socket ends the first call's request, which lets both threads
			// finish; shutdown then lets the pool's threads exit.
			first.close();
			calls.shutdown();
		}
	}

	@Test
	public void createSetMetaDataWriteAndCloseStoreTheObject()
	{
		// The handle carries the object through SetObjectMetaData and WriteObject to CloseObject,
		// after which it can be read by name.
		CCreateFnValue created = library.CreateObject("stepwise");
		assertEquals(ERRORID.NOERROR, created.errorValue.ErrorId);
		// While the handle is open, creating the same name again, cached or not, gives
		// OBJECT_OPENED_ALREADY.
		assertEquals(ERRORID.OBJECT_OPENED_ALREADY, library.CreateCachedObject("stepwise").errorValue.ErrorId);
		assertEquals(ERRORID.INVALID_OBJECT_NAME, library.CreateObject("").errorValue.ErrorId);
		// The value holds a comma and a non-ASCII letter, to show that metadata values come back
		// intact.
		assertEquals(ERRORID.NOERROR, library.SetObjectMetaData(created.objHandle, "Note", "a value, with ünicode").ErrorId);
		byte[] data = data(1000);
		assertEquals(ERRORID.NOERROR, library.WriteObject(created.objHandle, data, data.length).ErrorId);
		assertEquals(ERRORID.NOERROR, library.CloseObject(created.objHandle).ErrorId);

		// The buffer is twice the data; only the first bytesRead bytes of it are compared.
		byte[] buffer = new byte[2000];
		// RootPropertyName is metadata that the library sets on its own, holding the object name;
		// the read shows it as "stepwise".
		CRObjectByNameFnValue read = library.ReadObjectByName("stepwise", buffer, 0, buffer.length,
				new String[] { "Note", CAAzureUtils.RootPropertyName });
		assertEquals(ERRORID.NOERROR, read.errorValue.ErrorId);
		assertArrayEquals(data, Arrays.copyOf(buffer, (int) read.bytesRead));
		assertEquals("a value, with ünicode", value(read.values, "Note"));
		assertEquals("stepwise", value(read.values, CAAzureUtils.RootPropertyName));
	}

	@Test
	public void writeWithMetaDataGivesABlockBlobOrAPageBlobOfTheActualSize() throws Exception
	{
		String misc = unique("misc-");
		CAAzurePlugInLibrary miscLibrary = miscLibrary(misc);
		// DEFAULT_MAX_PAGEBLOB_SIZE + 700 bytes is more than one page range holds, so the page
		// blob is written in two ranges.
		byte[] data = data(CAAzureConstants.DEFAULT_MAX_PAGEBLOB_SIZE + 700);
		// With the default flag, on a container without the plug-in version, the object becomes a
		// page blob.
		assertEquals(ERRORID.NOERROR, miscLibrary.WriteObject("paged", data, data.length, metaData("k", "v")).errorValue.ErrorId);
		// Flag 1 (compressed) and flag 2 (encrypted) give block blobs even on this container. Only
		// the first 700 bytes of the data are written.
		assertEquals(ERRORID.NOERROR, miscLibrary.WriteObject("compressed", data, 700, metaData("k", "v"), 1L).errorValue.ErrorId);
		assertEquals(ERRORID.NOERROR, miscLibrary.WriteObject("encrypted", data, 700, metaData("k", "v"), 2L).errorValue.ErrorId);
		// WriteCachedObject with no flag also gives a page blob here.
		assertEquals(ERRORID.NOERROR, miscLibrary.WriteCachedObject("cached", data, 700, metaData("k", "v")).errorValue.ErrorId);
		assertEquals(ERRORID.NOERROR, library.WriteObject("versioned", data, 700, metaData("k", "v")).errorValue.ErrorId);

		CloudBlob paged = azuriteContainer(misc).getBlobReferenceFromServer("paged");
		assertEquals(BlobType.PAGE_BLOB, paged.getProperties().getBlobType());
		// A page blob's length is rounded up to whole 512-byte pages, which is the value
		// GetObjectActualSize with flag 0 computes.
		assertEquals(library.GetObjectActualSize(0, data.length), paged.getProperties().getLength());
		assertEquals(BlobType.BLOCK_BLOB, azuriteContainer(misc).getBlobReferenceFromServer("compressed").getProperties().getBlobType());
		assertEquals(BlobType.BLOCK_BLOB, azuriteContainer(misc).getBlobReferenceFromServer("encrypted").getProperties().getBlobType());
		assertEquals(BlobType.PAGE_BLOB, azuriteContainer(misc).getBlobReferenceFromServer("cached").getProperties().getBlobType());
		assertEquals(BlobType.BLOCK_BLOB, azuriteContainer(container).getBlobReferenceFromServer("versioned").getProperties().getBlobType());

		// The buffer is 1024 bytes longer than the data, so the padding of the last page fits as
		// well. bytesRead counts the whole page blob, padding included.
		byte[] buffer = new byte[data.length + 1024];
		CRObjectByNameFnValue read = miscLibrary.ReadObjectByName("paged", buffer, 0, buffer.length, new String[0]);
		assertEquals(paged.getProperties().getLength(), read.bytesRead);
		assertArrayEquals(data, Arrays.copyOf(buffer, data.length));
		// The padding after the data reads back as zero.
		assertEquals(0, buffer[data.length]);

		// A write of zero bytes is refused with SIZE_IS_ZERO rather than storing an empty object.
		assertEquals(ERRORID.SIZE_IS_ZERO, library.WriteObject("empty", data, 0, metaData("k", "v")).errorValue.ErrorId);
	}

	@Test
	public void updateReplacesContentAndMetaDataOfBothBlobKinds() throws Exception
	{
		CAAzurePlugInLibrary miscLibrary = miscLibrary(unique("misc-"));
		String[] names = { "k" };
		byte[] buffer = new byte[4096];
		// 100 bytes with the default flag give a page blob of one 512-byte page.
		CWObjectHandleFnValue page = miscLibrary.WriteObject("page", data(100), 100, metaData("k", "1"));

		// too small a page blob is made anew
		byte[] bigger = data(2000);
		// 2000 bytes do not fit in 512. The blob then reads back as 2048 bytes, which is 2000
		// rounded up to four pages.
		assertEquals(ERRORID.NOERROR, miscLibrary.UpdateObject(page.objHandle, "page", bigger, bigger.length, metaData("k", "2")).errorValue.ErrorId);
		CRObjectByNameFnValue read = miscLibrary.ReadObjectByName("page", buffer, 0, buffer.length, names);
		assertEquals(2048, read.bytesRead);
		assertArrayEquals(bigger, Arrays.copyOf(buffer, bigger.length));
		assertEquals("2", value(read.values, "k"));

		byte[] smaller = data(300);
		// 300 bytes fit in the existing blob. Only those 300 bytes are compared; the bytes after
		// them are not checked.
		assertEquals(ERRORID.NOERROR, miscLibrary.UpdateCachedObjectByName("page", smaller, smaller.length, metaData("k", "3")).ErrorId);
		read = miscLibrary.ReadObjectByName("page", buffer, 0, buffer.length, names);
		assertArrayEquals(smaller, Arrays.copyOf(buffer, smaller.length));
		assertEquals("3", value(read.values, "k"));

		byte[] other = data(200);
		// The update by handle uses the handle returned by the first WriteObject along with the
		// same name.
		assertEquals(ERRORID.NOERROR, miscLibrary.UpdateCachedObjectByHandle(page.objHandle, "page", other, other.length, metaData("k", "4")).ErrorId);
		read = miscLibrary.ReadObjectByName("page", buffer, 0, buffer.length, names);
		assertArrayEquals(other, Arrays.copyOf(buffer, other.length));
		assertEquals("4", value(read.values, "k"));

		// With flag 1 the object is a block blob. The update with 10 bytes replaces all the
		// content: bytesRead is 10 and nothing of the 1000 is left, unlike a page blob, which
		// keeps whole pages.
		CWObjectHandleFnValue block = miscLibrary.WriteObject("block", data(1000), 1000, metaData("k", "1"), 1L);
		byte[] shorter = data(10);
		assertEquals(ERRORID.NOERROR, miscLibrary.UpdateObject(block.objHandle, "block", shorter, shorter.length, metaData("k", "2"), 1L).errorValue.ErrorId);
		read = miscLibrary.ReadObjectByName("block", buffer, 0, buffer.length, names);
		assertEquals(shorter.length, read.bytesRead);
		assertArrayEquals(shorter, Arrays.copyOf(buffer, shorter.length));
		assertEquals("2", value(read.values, "k"));
	}

	@Test
	public void openReadGetMetaDataAndClose()
	{
		byte[] data = data(600);
		library.WriteObject("readable", data, data.length, metaData("a", "1", "b", "2"));
		CCreateFnValue opened = library.OpenObject("readable");
		assertEquals(ERRORID.NOERROR, opened.errorValue.ErrorId);

		byte[] buffer = new byte[600];
		// The arguments are the buffer, the number of bytes to read and the offset to start at.
		CReadObjectFnValue read = library.ReadObject(opened.objHandle, buffer, buffer.length, 0);
		assertEquals(ERRORID.NOERROR, read.errorValue.ErrorId);
		assertEquals(600, read.sizeRead);
		assertArrayEquals(data, buffer);
		// from an offset on, only the bytes after it count as read
		assertEquals(500, library.ReadObject(opened.objHandle, buffer, 500, 100).sizeRead);
		assertEquals("1", library.GetObjectMetaData(opened.objHandle, "a").value);
		CGObjectMetaDataFnValue all = library.GetObjectMetaData(opened.objHandle);
		assertEquals(ERRORID.NOERROR, all.errorValue.ErrorId);
		// Three values come back for two written names: the library stores one more name of its
		// own.
		assertEquals(3, all.values.length);
		assertEquals("2", value(all.values, "b"));
		assertEquals(ERRORID.PROPERTY_NOT_FOUND, library.GetObjectMetaData(opened.objHandle, "missing").errorValue.ErrorId);
		assertEquals(ERRORID.NOERROR, library.CloseObject(opened.objHandle).ErrorId);

		opened = library.OpenObject("readable");
		// A 100-byte buffer for a 600-byte read gives NOT_ENOUGH_BUFFER.
		assertEquals(ERRORID.NOT_ENOUGH_BUFFER, library.ReadObject(opened.objHandle, new byte[100], 600, 0).errorValue.ErrorId);
		// A string that was never handed out as a handle gives INVALIDHANDLE.
		assertEquals(ERRORID.INVALIDHANDLE, library.ReadObject("unknown-handle", buffer, 600, 0).errorValue.ErrorId);
	}

	@Test
	public void readByNameAndByHandleGiveTheBytesAndTheNamedValues()
	{
		byte[] data = data(300);
		CWObjectHandleFnValue written = library.WriteObject("named", data, data.length, metaData("a", "1", "b", "2"));
		byte[] buffer = new byte[1000];
		// Only the names asked for come back: one value, although "b" is stored too.
		CRObjectByNameFnValue byName = library.ReadObjectByName("named", buffer, 0, buffer.length, new String[] { "a" });
		assertEquals(300, byName.bytesRead);
		assertArrayEquals(data, Arrays.copyOf(buffer, 300));
		assertEquals(1, byName.values.length);
		assertEquals("1", value(byName.values, "a"));

		// The handle returned by WriteObject stays usable for reading by handle.
		CRObjectByNameFnValue byHandle = library.ReadObjectByHandle(written.objHandle, new byte[1000], 0, 1000,
				new String[] { "a", "b" });
		assertEquals(300, byHandle.bytesRead);
		assertEquals("2", value(byHandle.values, "b"));

		assertEquals(ERRORID.OBJECT_NOT_FOUND,
				library.ReadObjectByName("missing", buffer, 0, buffer.length, new String[0]).errorValue.ErrorId);
	}

	@Test
	public void isObjectExist()
	{
		library.WriteObject("present", data(10), 10, metaData());
		assertTrue(library.IsObjectExist("present").isExist);
		assertFalse(library.IsObjectExist("absent").isExist);
		// An empty name is reported as INVALID_OBJECT_NAME, not as a missing object.
		assertEquals(ERRORID.INVALID_OBJECT_NAME, library.IsObjectExist("").errorValue.ErrorId);
	}

	@Test
	public void deleteByNameByHandlesAndCached()
	{
		String[] names = { "d1", "d2", "d3", "d4", "d5" };
		String[] handles = new String[names.length];
		for (int i = 0; i < names.length; i++)
		{
			// The handles returned by WriteObject are kept for the delete-by-handle calls.
			handles[i] = library.WriteObject(names[i], data(10), 10, metaData()).objHandle;
		}
		assertEquals(ERRORID.NOERROR, library.DeleteObjectByName("d1").ErrorId);
		assertEquals(ERRORID.NOERROR, library.DeleteObjectByHandle(handles[1]).ErrorId);
		// An array of handles deletes both objects in one call.
		assertEquals(ERRORID.NOERROR, library.DeleteObjectByHandle(new String[] { handles[2], handles[3] }).ErrorId);
		// The cached delete also removes an object that was written without the cache.
		assertEquals(ERRORID.NOERROR, library.DeleteCachedObjectByName("d5").ErrorId);
		for (String name : names)
		{
			assertFalse(name, library.IsObjectExist(name).isExist);
		}
	}

	@Test
	public void subListGivesEachRootObjectWithItsMetaData()
	{
		library.WriteObject("first", data(10), 10, metaData("a", "1"));
		library.WriteObject("second", data(10), 10, metaData("a", "2"));
		// The backslash makes this object sit in a folder, so it is not among the root objects
		// listed.
		library.WriteObject("folder\\inner", data(10), 10, metaData("a", "3"));
		// Passing "first" still lists "second" as well. Both come back with their names and
		// metadata, in the order asserted.
		CRetGetSubMetaDataList list = library.GetObjectSubList("first");
		assertEquals(ERRORID.NOERROR, list.errorValue.ErrorId);
		assertEquals(2, list.metaDat.length);
		assertEquals("first", list.metaDat[0].szFileName);
		assertEquals("1", value(list.metaDat[0].metaDat, "a"));
		assertEquals("second", list.metaDat[1].szFileName);
		assertEquals("2", value(list.metaDat[1].metaDat, "a"));
	}

	@Test
	public void accountConnectivityNamesAndSize()
	{
		// Flag 1 gives block blobs of their exact size, so the total is 100 + 250 = 350 with no
		// page padding.
		library.WriteObject("sized1", data(100), 100, metaData(), 1L);
		library.WriteObject("sized2", data(250), 250, metaData(), 1L);
		assertEquals(ERRORID.NOERROR, library.CheckConnectivity().ErrorId);
		// Both the unique account name and the owner name are the configured account.
		assertEquals(ACCOUNT, library.GetUniqueAccountName().getAccountName());
		assertEquals(ACCOUNT, library.GetOwnerName().getAccountName());
		CGetAccountSizeValue size = library.GetAllObjectsSize();
		assertEquals(ERRORID.NOERROR, size.errorValue.ErrorId);
		assertEquals(350, size.size);

		// With a different key for the same account the signed requests fail, and both calls
		// report UNKNOWN_ERROR.
		CAAzurePlugInLibrary wrongKey = init(azureConfig("d3Jvbmcga2V5", container, ""));
		assertEquals(ERRORID.UNKNOWN_ERROR, wrongKey.CheckConnectivity().ErrorId);
		assertEquals(ERRORID.UNKNOWN_ERROR, wrongKey.GetAllObjectsSize().errorValue.ErrorId);
	}

	@Test
	public void listAndValidateContainers()
	{
		// This first call creates the container, so it appears in the list.
		library.IsObjectExist("anything");
		CAListContainers containers = library.GetListContainers();
		assertEquals(ERRORID.NOERROR, containers.errorValue.ErrorId);
		assertTrue(Arrays.stream(containers.containers).anyMatch(c -> c.containerName.equals(container)));

		assertTrue(library.IsValidContainer(container).isExist);
		// A container that is merely absent is no error: NOERROR with isExist false.
		CIsObjectExistFnValue missing = library.IsValidContainer(unique("missing-"));
		assertEquals(ERRORID.NOERROR, missing.errorValue.ErrorId);
		assertFalse(missing.isExist);
		// Upper case and underscores break Azure's container naming rules, giving
		// INVALID_BUKET_NAME, spelled as in ERRORID.
		assertEquals(ERRORID.INVALID_BUKET_NAME, library.IsValidContainer("Not_Valid").errorValue.ErrorId);
	}

	@Test
	public void isSameAccount()
	{
		// Replacing ACCOUNT followed by '<' swaps only the text of the user name element for
		// another account name.
		String other = azureConfig(ACCOUNT_KEY, "other", "").replace(ACCOUNT + "<", "otheraccount<");
		// Different containers under the same account still count as the same account.
		assertTrue(library.IsSameAccount(azureConfig(ACCOUNT_KEY, "one", ""), azureConfig(ACCOUNT_KEY, "two", "")).isExist);
		assertFalse(library.IsSameAccount(azureConfig(ACCOUNT_KEY, "one", ""), other).isExist);

		// CA Cloud storage keys are told apart by their case
		String key = "0f8fad5b-d9cb-469f-a165-70867728950e";
		// Two archive sets under the same user and key are the same account. Changing only the
		// letter case of the key makes it a different one.
		assertTrue(library.IsSameAccount(cacloudConfig("u", key, "m#a", ""), cacloudConfig("u", key, "m#b", "")).isExist);
		assertFalse(library.IsSameAccount(cacloudConfig("u", key, "m#a", ""), cacloudConfig("u", key.toUpperCase(), "m#a", "")).isExist);
	}

	@Test
	public void objectSizes()
	{
		// A compressed object keeps its exact 700 bytes, while the default flag rounds 700 up to
		// two 512-byte pages, 1024.
		assertEquals(700, library.GetObjectActualSize(CAAzureConstants.DATA_FLAG_COMPRESSED, 700));
		assertEquals(1024, library.GetObjectActualSize(CAAzureConstants.DATA_FLAG_DEFAULT, 700));
		CGDefaultObjSizeRangeValue range = library.GetDefaultObjectSizeRange();
		assertEquals(ERRORID.NOERROR, range.errorValue.ErrorId);
		assertEquals(1024L, range.getMinValue());
		// 4294967296 is 2^32 bytes; it is both the default and the maximum object size.
		assertEquals(4294967296L, range.getdefaultValue());
		assertEquals(4294967296L, range.getmaxValue());
	}

	@Test
	public void testProxyAndTheProxyOfTheConfig() throws Exception
	{
		// The port has nothing listening on it, so connections through it are refused.
		int deadPort = freePort();
		// no retries of the connections that fail
		library.getAzureLibrary().getConfig().setNumberOfRetries(0);
		// Null details test the direct connection, which reaches Azurite.
		assertTrue(new TestProxy(library.getAzureLibrary().getConfig()).TestProxy(null));
		ProxyDetails details = new ProxyDetails();
		details.ProxyHost = "127.0.0.1";
		details.ProxyPort = deadPort;
		// A proxy on the port where nothing listens makes the test fail, giving false.
		assertFalse(new TestProxy(library.getAzureLibrary().getConfig()).TestProxy(details));

		// The same dead proxy in the config makes CheckConnectivity report CONNECTION_REFUSED.
		CAAzurePlugInLibrary proxied = init(azureConfig(ACCOUNT_KEY, container, proxyDetails(deadPort)));
		proxied.getAzureLibrary().getConfig().setNumberOfRetries(0);
		assertEquals(ERRORID.CONNECTION_REFUSED, proxied.CheckConnectivity().ErrorId);

		// the saved system proxy setting of no proxy host is given back as none
		System.clearProperty(SystemProxySetting.KEY_HTTP_PROXYHOST);
		// The setting is captured when the object is built, while no proxy host is set.
		// resetProxySetting puts that capture back, so the host set afterwards is cleared rather
		// than kept.
		SystemProxySetting saved = new SystemProxySetting();
		System.setProperty(SystemProxySetting.KEY_HTTP_PROXYHOST, "127.0.0.1");
		saved.resetProxySetting();
		assertNull(System.getProperty(SystemProxySetting.KEY_HTTP_PROXYHOST));
	}
}
