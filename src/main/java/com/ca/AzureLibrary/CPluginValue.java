/*
 * Holds a property's text together with its CPropertyTYPE; the no-argument constructor gives an
 * empty string typed as CPluginTYPE_STRING.
 */
package com.ca.AzureLibrary;

public class CPluginValue
{
    public String szProperty;
    public CPropertyTYPE prpType;

    public CPluginValue()
    {
	szProperty = "";
	prpType = CPropertyTYPE.CPluginTYPE_STRING;
    }

    public CPluginValue(String szProperty, CPropertyTYPE prpType)
    {
	this.szProperty = szProperty;
	this.prpType = prpType;
    }

    public String getProperty()
    {
	return szProperty;
    }

    public CPropertyTYPE getPrpType()
    {
	return prpType;
    }

}
