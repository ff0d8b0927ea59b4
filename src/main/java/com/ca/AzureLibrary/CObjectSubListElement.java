/*
 * Describes one sub-list entry: a file name and its metadata array, formatted for logs with the
 * metadata block left out when the array is null.
 */
package com.ca.AzureLibrary;

public class CObjectSubListElement
{
    public String szFileName;
    public CPluginMetaData[] metaDat;

    @Override
    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	sb.append("[szFileName=").append(szFileName);
	
	if(metaDat != null)
	{
	    boolean firstIter = true;
	    sb.append(", metaDat={");

	    // Each entry's own toString supplies its [name,value] text.
	    for(CPluginMetaData item: metaDat){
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
