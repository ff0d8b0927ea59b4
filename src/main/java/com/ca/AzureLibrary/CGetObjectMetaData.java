/*
 * Pairs a string value with an error value that starts as NOERROR; toString prints both for
 * logging.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CGetObjectMetaData
{
    public String value;
    public CErrorValue errorValue = new CErrorValue();

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[value=").append(value).append(", errorValue=").append(errorValue).append("]");
        return sb.toString();
    }
}
