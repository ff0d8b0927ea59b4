/*
 * Credentials that give the storage library a SAS token, either a fixed string or one taken live
 * from an AzureSAS that refreshes itself.
 */
package com.ca.azure;

import org.soyatec.windowsazure.authenticate.SharedAccessSignatureCredentials;

public class CACloudAzureSASCredentials extends SharedAccessSignatureCredentials {

    protected AzureSAS azureSAS;

    public CACloudAzureSASCredentials(String sas) {
        super(sas);
    }

    public CACloudAzureSASCredentials(AzureSAS sas) {
        this.azureSAS = sas;
    }

    public String getSas() {

        String sas = azureSAS == null ? super.getSas() : azureSAS.getSas();
        // A leading "?" is removed once before the token is returned.
        if (sas.startsWith("?")) {
            sas = sas.substring(1);
        }
        return sas;

    }
}
