/*
 * Binds a property name to a CPluginValue; CGObjectMetaDataFnValue, CRObjectByNameFnValue and
 * CObjectSubListElement hold arrays of these.
 */
package com.ca.AzureLibrary;

public class CPluginMetaData
{
    public String szPropertyName;
    public CPluginValue val;

    /**
     * Sets an empty name and a new string-typed value, so toString can read val.szProperty right
     * away.
     */
    public CPluginMetaData()
    {
	szPropertyName = "";
	val = new CPluginValue();

    }

    public CPluginMetaData(String szProperty, CPluginValue value)
    {
	szPropertyName = szProperty;
	val = value;
    }

    public String getPropertyName()
    {
	return szPropertyName;
    }

    public CPluginValue getPrpType()
    {
	return val;
    }

    @Override
    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	// Only the value text is printed, not its type.
	sb.append("[").append(szPropertyName).append(",").append(val.szProperty).append("]");
	return sb.toString();
    }
}
