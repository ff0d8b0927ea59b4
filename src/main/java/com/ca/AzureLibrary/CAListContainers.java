/*
 * Pairs an array of containers with an error value and renders both for logging.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CAListContainers
{
    CErrorValue errorValue = new CErrorValue();
    CAAzureContainer[] containers;
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[containers:[");
		int i =0;
		if (containers != null){
			for (CAAzureContainer container : containers) {
				// The post-incremented counter places a comma before every name except the first,
				// so names a, b and c give "a,b,c". A null containers array gives an empty list
				// "[]".
				sb.append(i++==0 ? "" : ",").append(container.containerName);	
			}	
		}
		sb.append("], errorValue:").append(errorValue).append("]");
		return sb.toString();
	}
    
    
}
