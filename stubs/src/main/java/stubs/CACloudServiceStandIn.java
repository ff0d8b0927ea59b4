/*
 * Stand-in for the CA Cloud web service (ICAD2DService), which can't be had here: a JAX-WS
 * endpoint on 127.0.0.1 built on the plug-in's own com.ca.azure classes. It keeps its users, keys,
 * machines, archive sets and jobs in memory, gives out SAS tokens for Azurite containers, and
 * always refuses the licence calls.
 *
 * Settings (system properties): cacloud.port (8090), cacloud.sasMinutes (60),
 * azurite.blobEndpoint (http://127.0.0.1:10000/devstoreaccount1), azurite.accountKey (Azurite's
 * documented key of devstoreaccount1).
 */
package stubs;

import com.ca.azure.ARCFLASHLICINFO;
import com.ca.azure.ArrayOfint;
import com.ca.azure.ArrayOfstring;
import com.ca.azure.ICAD2DService;
import com.ca.azure.JobInfo;
import com.ca.azure.ObjectFactory;
import com.ca.azure.SASResponse;
import com.microsoft.azure.storage.StorageCredentialsAccountAndKey;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.SharedAccessBlobPermissions;
import com.microsoft.azure.storage.blob.SharedAccessBlobPolicy;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;

/**
 * Keeps each portal user in two maps, by name and by current storage key, which every keyed call
 * resolves through user(), so an unknown key ends in a WebServiceException. configureStorageKey
 * registers a new name with a random key and rejects a known name with another password, while
 * updateGeminareStorageKey replaces the key, after which the old one fails. getSAS ties each
 * machine#archiveSet pair to one random container, creates it in Azurite and signs a read, write,
 * delete and list SAS for sasMinutes. Only pairs that got a SAS show up in getMachineNameList and
 * getArchiveSetList. All methods but deleteContainer are synchronized on the instance, since they
 * share these maps.
 */
@WebService(endpointInterface = "com.ca.azure.ICAD2DService", serviceName = "CAD2DService",
            portName = "d2dServiceEndPoint", targetNamespace = "http://tempuri.org/")
public class CACloudServiceStandIn implements ICAD2DService {

    private static final String DEVSTORE_ACCOUNT = "devstoreaccount1";
    private static final String DEVSTORE_KEY     =
            "Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw==";

    /** A portal user. */
    private static class User {
        final String                   name;
        final String                   password;
        String                         storageKey;
        final Set<Integer>             regions    = new LinkedHashSet<Integer>();
        final Map<String, Set<String>> archiveSets = new LinkedHashMap<String, Set<String>>();
        final Map<String, String>      containers = new HashMap<String, String>();
        final List<JobInfo>            jobs       = new ArrayList<JobInfo>();

        User(String name, String password) {
            this.name = name;
            this.password = password;
        }
    }

    private final Map<String, User> usersByName = new HashMap<String, User>();
    private final Map<String, User> usersByKey  = new HashMap<String, User>();
    private final ObjectFactory     factory     = new ObjectFactory();
    private final String            address;
    private final CloudBlobClient   azurite;
    private final String            blobEndpoint;
    private final int               sasMinutes;

    public CACloudServiceStandIn(String address, String blobEndpoint, String accountKey, int sasMinutes) {
        this.address = address;
        this.blobEndpoint = blobEndpoint;
        this.azurite = new CloudBlobClient(URI.create(blobEndpoint),
                                           new StorageCredentialsAccountAndKey(DEVSTORE_ACCOUNT, accountKey));
        this.sasMinutes = sasMinutes;
    }

    public static void main(String[] args) {
        String address = "http://127.0.0.1:" + Integer.getInteger("cacloud.port", 8090) + "/CAD2DService";
        Endpoint.publish(address, new CACloudServiceStandIn(address,
                System.getProperty("azurite.blobEndpoint", "http://127.0.0.1:10000/" + DEVSTORE_ACCOUNT),
                System.getProperty("azurite.accountKey", DEVSTORE_KEY),
                Integer.getInteger("cacloud.sasMinutes", 60)));
        System.out.println("CA Cloud web service stand-in listening on " + address);
    }

    private static WebServiceException fault(String message) {
        return new WebServiceException(message);
    }

    private User user(String storageKey) {
        User user = usersByKey.get(storageKey);
        if (user == null) {
            throw fault("InvalidStorageKey: the storage key is unknown");
        }
        return user;
    }

    private static String newStorageKey() {
        return UUID.randomUUID().toString();
    }

    public synchronized String configureStorageKey(String userName, String password, Integer portalRegionId) {
        User user = usersByName.get(userName);
        if (user == null) {
            user = new User(userName, password);
            user.storageKey = newStorageKey();
            usersByName.put(userName, user);
            usersByKey.put(user.storageKey, user);
        } else if (!user.password.equals(password)) {
            throw fault("UserNameInvalid: the user name or the password is wrong");
        }
        user.regions.add(portalRegionId);
        return user.storageKey;
    }

    public synchronized String updateGeminareStorageKey(Integer portalRegionId, String storageKey) {
        User user = user(storageKey);
        usersByKey.remove(storageKey);
        user.storageKey = newStorageKey();
        usersByKey.put(user.storageKey, user);
        return user.storageKey;
    }

    public synchronized ArrayOfint getGeminareRegionList(String userName) {
        User user = usersByName.get(userName);
        if (user == null) {
            throw fault("UserNameInvalid: the user is unknown");
        }
        ArrayOfint regions = new ArrayOfint();
        regions.getInt().addAll(user.regions);
        return regions;
    }

    public synchronized SASResponse getSAS(String storageKey, String machineName, String archiveSet) {
        User user = user(storageKey);
        String containerName = user.containers.computeIfAbsent(machineName + "#" + archiveSet,
                key -> "cacloud-" + UUID.randomUUID().toString().replace("-", ""));
        String sas;
        try {
            CloudBlobContainer container = azurite.getContainerReference(containerName);
            container.createIfNotExists();
            SharedAccessBlobPolicy policy = new SharedAccessBlobPolicy();
            policy.setPermissions(EnumSet.of(SharedAccessBlobPermissions.READ, SharedAccessBlobPermissions.WRITE,
                                             SharedAccessBlobPermissions.DELETE, SharedAccessBlobPermissions.LIST));
            policy.setSharedAccessExpiryTime(new Date(System.currentTimeMillis() + sasMinutes * 60000L));
            sas = container.generateSharedAccessSignature(policy, null);
        } catch (Exception e) {
            throw fault("The container of the SAS can't be had: " + e.getMessage());
        }
        user.archiveSets.computeIfAbsent(machineName, machine -> new LinkedHashSet<String>()).add(archiveSet);

        SASResponse response = new SASResponse();
        response.setBlobEndPoint(factory.createBlobEndPoint(blobEndpoint));
        response.setContainerName(factory.createContainerName(containerName));
        response.setSAS(factory.createSAS(sas));
        response.setValidMinutesDuration((double) sasMinutes);
        response.setIsWritePermission(true);
        response.setErrorCode(0);
        return response;
    }

    public synchronized ArrayOfstring getMachineNameList(String storageKey) {
        ArrayOfstring machines = new ArrayOfstring();
        machines.getString().addAll(user(storageKey).archiveSets.keySet());
        return machines;
    }

    public synchronized ArrayOfstring getArchiveSetList(String storageKey, String machineName) {
        ArrayOfstring archiveSets = new ArrayOfstring();
        Set<String> known = user(storageKey).archiveSets.get(machineName);
        if (known != null) {
            archiveSets.getString().addAll(known);
        }
        return archiveSets;
    }

    public synchronized String getGeminarePortalURL(String storageKey) {
        return address + "/portal/" + user(storageKey).name;
    }

    public synchronized void addJobInfo(String storageKey, String machineName, String archiveSet, JobInfo jobInfo) {
        user(storageKey).jobs.add(jobInfo);
        System.out.println("job of " + machineName + "#" + archiveSet + ": number " + jobInfo.getJobNumber()
                           + ", " + jobInfo.getJobType() + ", " + jobInfo.getStatus() + ", from "
                           + jobInfo.getStartTime() + " to " + jobInfo.getEndTime() + ", "
                           + jobInfo.getSizeUploadInByte() + " bytes uploaded");
    }

    public synchronized Integer consumeLicense(String storageKey, String serverName, String deviceIP,
                                               Integer deviceTypeID) {
        user(storageKey);
        throw fault("The licence is refused");
    }

    public synchronized void checkLicenseAndQuota(String storageKey, String strD2DVersion, String servername,
                                                  String serverIPAddr, ARCFLASHLICINFO pLicInfo,
                                                  Boolean bIsSQLInstalled, Boolean bIsExchInstalled,
                                                  Holder<Integer> checkLicenseAndQuotaResult,
                                                  Holder<ARCFLASHLICINFO> pOutLic) {
        user(storageKey);
        throw fault("The licence is refused");
    }

    public synchronized Integer canBackup(String storageKey, String deviceName) {
        user(storageKey);
        throw fault("The licence is refused");
    }

    public void deleteContainer(String storageKey, String machineName, String archiveSet) {
        throw new UnsupportedOperationException("DeleteContainer is called by nothing");
    }
}
