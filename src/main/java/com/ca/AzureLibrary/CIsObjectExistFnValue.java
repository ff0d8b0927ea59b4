/*
 * Reports whether an object exists, together with an error value; isExist stays false until a
 * caller sets it.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CIsObjectExistFnValue
{
    public boolean isExist;
    public CErrorValue errorValue = new CErrorValue();

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[isExist=").append(isExist).append(", errorValue=").append(errorValue).append("]");
        return sb.toString();
    }

}
