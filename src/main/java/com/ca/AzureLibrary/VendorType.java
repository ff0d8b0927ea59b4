/*
 * Two constants, AZURE and CACLOUD, carrying no data or behavior.
 */
package com.ca.AzureLibrary;

public enum VendorType {
	AZURE, 
	CACLOUD
}
