/*
 * Returns a list of sub-list elements, each a file name with its metadata, alongside an error
 * value, and nests each element's own text when printed.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CRetGetSubMetaDataList
{
    public CObjectSubListElement[] metaDat;
    public CErrorValue errorValue = new CErrorValue();

    @Override
    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	sb.append("[errorValue=").append(errorValue);
	
	if(metaDat != null){
	    boolean firstIter = true;
	    sb.append(", metaDat={");

	    // A null element prints as null instead of throwing, because StringBuffer.append(Object)
	    // writes "null" for it.
	    for(CObjectSubListElement item : metaDat){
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
