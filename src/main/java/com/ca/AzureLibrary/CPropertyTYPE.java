package com.ca.AzureLibrary;

/**
 * This enum contains property values and type of properties
 */
public enum CPropertyTYPE{
	CPluginTYPE_BOOL, CPluginTYPE_INT,CPluginTYPE_DOUBLE,
	CPluginTYPE_DATETIME, CPluginTYPE_STRING;
}
