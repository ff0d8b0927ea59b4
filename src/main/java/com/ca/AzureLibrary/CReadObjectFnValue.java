/*
 * Carries the result of a read: a byte buffer, the number of bytes read and an error value.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CReadObjectFnValue
{
    public byte[] buffer;
    public long sizeRead;
    public CErrorValue errorValue = new CErrorValue();

    public CReadObjectFnValue()
    {
	sizeRead = 0;
    }

    @Override
    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	// The buffer is left out of the text, so logs show only the error and the byte count.
	sb.append("[errorValue=").append(errorValue).append(", sizeRead=").append(sizeRead).append("]");
	return sb.toString();
    }
}
