package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CGDefaultObjSizeRangeValue
{
    long minValue = 1024L; // in bytes. 1 KB . The minimum object size
    long defaultValue = 4294967296L; // in bytes 4GB. The suggested default size
    long maxValue = 4294967296L; // in bytes 4GB.
    CErrorValue errorValue = new CErrorValue();

    long getMinValue()
    {
        return minValue;
    }

    long getdefaultValue()
    {
        return defaultValue;
    }

    long getmaxValue()
    {
        return maxValue;
    }

    @Override
    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	sb.append("[minValue=").append(minValue).append(", defaultValue=").append(defaultValue).append(",maxValue=").append(maxValue).append(", errorValue").append(errorValue).append("]");
	return sb.toString();
    }

}
