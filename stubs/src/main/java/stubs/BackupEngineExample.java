/*
 * Stand-in for the backup engine, the native program that loads the plug-in through JNI: it
 * does the engine's part in one short example, printing each value the plug-in returns.
 */
package stubs;

import com.ca.AzureLibrary.CAAzurePlugInLibrary;
import com.ca.AzureLibrary.CAzurePlugInConfig;
import com.ca.AzureLibrary.CPluginMetaData;
import com.ca.AzureLibrary.CPluginValue;
import com.ca.AzureLibrary.CPropertyTYPE;
import com.ca.AzureLibrary.VendorType;
import com.ca.plugin.model.CString;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BackupEngineExample {

    /**
     * Arguments: the config XML file (stubs/azure.xml when none), the installation folder holding
     * Config/ (the current folder when none), the portal password of the CA Cloud user ("example"
     * when none), with which the storage key is asked for when a CA Cloud config has none.
     */
    public static void main(String[] args) throws Exception {
        String configXml = new String(Files.readAllBytes(Paths.get(args.length > 0 ? args[0] : "stubs/azure.xml")),
                                      StandardCharsets.UTF_8);
        String installationPath = args.length > 1 ? args[1] : ".";
        CAAzurePlugInLibrary library = new CAAzurePlugInLibrary(installationPath);
        System.out.println("AzureInit: " + library.AzureInit(configXml, installationPath));
        CAzurePlugInConfig config = library.getAzureLibrary().getConfig();
        if (config.getVendorType() == VendorType.CACLOUD && config.getUserPassword().isEmpty()) {
            CString storageKey = library.getStorageKey(config.getUserName(), args.length > 2 ? args[2] : "example");
            System.out.println("getStorageKey: " + storageKey);
            config.setUserPassword(storageKey.value);
        }

        byte[] data = "The data of one backup object.".getBytes(StandardCharsets.UTF_8);
        CPluginMetaData[] metaData = { new CPluginMetaData("Session", new CPluginValue("S0000000001", CPropertyTYPE.CPluginTYPE_STRING)) };
        System.out.println("WriteObject: " + library.WriteObject("example-object", data, data.length, metaData));

        byte[] buffer = new byte[1024];
        System.out.println("ReadObjectByName: " + library.ReadObjectByName("example-object", buffer, 0, buffer.length,
                                                                          new String[] { "Session" }));
        System.out.println("GetObjectSubList: " + library.GetObjectSubList("example-object"));
        System.out.println("DeleteObjectByName: " + library.DeleteObjectByName("example-object"));
        System.out.println("AzureDeInit: " + library.AzureDeInit());
    }
}
