/*
 * Reports an account size in bytes alongside an error value, with getters for callers that use
 * methods instead of the public fields.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CGetAccountSizeValue
{
    public long size;
    public CErrorValue errorValue = new CErrorValue();

    public CGetAccountSizeValue()
    {
	// A long field already defaults to zero; this line only makes the starting size explicit.
	size = 0;
    }

    public CErrorValue getErrorValue()
    {
        return errorValue;
    }

    public long getsize()
    {
        return size;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[size=").append(size).append(", errorValue=").append(errorValue).append("]");
        return sb.toString();
    }

}
