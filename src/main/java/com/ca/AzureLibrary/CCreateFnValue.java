/*
 * Carries the result of a create call: an object handle string plus an error value that starts as
 * a new CErrorValue rather than null.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CCreateFnValue
{
    public String objHandle;
    public CErrorValue errorValue = new CErrorValue();    

    @Override
    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	sb.append("[objHandle=").append(objHandle).append(", errorValue=").append(errorValue).append("]");
	return sb.toString();
    }
}
