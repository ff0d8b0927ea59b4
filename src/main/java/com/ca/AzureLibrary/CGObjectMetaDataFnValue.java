/*
 * Holds an array of metadata entries together with an error value and formats both for logging;
 * when the array is null, the values block is left out of the text.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CGObjectMetaDataFnValue
{
    public CPluginMetaData[] values;
    public CErrorValue errorValue = new CErrorValue();

    @Override
    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	sb.append("[errorValue=").append(errorValue);
	
	if(values != null){
	    sb.append(", values={");
	    // Commas go only between items, so three entries print as {a,b,c} with no trailing comma.
	    boolean firstIter = true;
	    
	    for(CPluginMetaData item: values){
		if(!firstIter){
		    sb.append(",");
		}
		firstIter = false;
		sb.append(item);
	    }
	    sb.append("}");
	}
	
	sb.append("]");
	return sb.toString();
    }
}
