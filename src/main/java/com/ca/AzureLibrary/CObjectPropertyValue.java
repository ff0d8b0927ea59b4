/*
 * Pairs a property's text value with its CPropertyTYPE through getters and setters; both fields
 * start null, so toString prints null for any field that was never set.
 */
package com.ca.AzureLibrary;

/**
 * This class sets and gets the object property values
 */
public class CObjectPropertyValue {
	private String m_value;
	private CPropertyTYPE valueType;

	public String getValue() {
		return m_value;
	}

	public void setValue(String m_value) {
		this.m_value = m_value; 
	}

	public CPropertyTYPE getValueType() {
		return valueType;
	}

	public void setValueType(CPropertyTYPE valueType) {
		this.valueType = valueType;
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		
		sb.append("[m_value=").append(m_value).append(", valueType=").append(valueType).append("]");
		
		return sb.toString();
	}
}
