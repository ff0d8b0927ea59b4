/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.authenticate;

/**
 * Credentials made of a shared access signature, asked for on each use.
 */
public class SharedAccessSignatureCredentials {

    private String sas;

    public SharedAccessSignatureCredentials() {
    }

    public SharedAccessSignatureCredentials(String sas) {
        this.sas = sas;
    }

    public String getSas() {
        return sas;
    }
}
