/*
 * Pairs a list of region names with an error value for one lookup result.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CAListRegions {
	public String[] regionsList;
	public CErrorValue errorValue = new CErrorValue();
}
