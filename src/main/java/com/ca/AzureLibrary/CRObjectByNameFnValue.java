/*
 * Returns the result of reading an object by name: its metadata entries, the number of bytes read
 * and an error value, exposed both as public fields and through getters.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CRObjectByNameFnValue
{
    public CPluginMetaData[] values;
    public long bytesRead;
    public CErrorValue errorValue = new CErrorValue();

    public CErrorValue getErrorValue()
    {
        return errorValue;
    }

    /**
     * Hands back the array reference itself, so element changes made by a caller show up in this
     * object.
     */
    public CPluginMetaData[] getValues()
    {
        return values;
    }

    public long getbytesRead()
    {
	return bytesRead;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[errorValue=").append(errorValue);
        
        if(values != null)
        {
            sb.append(", values={");
            boolean firstIter = true;
            
            for(CPluginMetaData item : values)
	    {
                if(!firstIter)
                {
                    sb.append(",");
                }
                firstIter = false;
                sb.append(item);
            }
            sb.append("}");
        }
        // bytesRead is appended after the optional values block, so it appears even when values is
        // null, for example [errorValue=..., bytesRead=0].
        sb.append(", bytesRead=").append(bytesRead);
        sb.append("]");
        return sb.toString();
    }
}
