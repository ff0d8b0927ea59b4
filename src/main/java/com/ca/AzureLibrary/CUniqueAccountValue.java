package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CUniqueAccountValue {
	// Intializing the CErrorValue
	CErrorValue		errorValue;
	// Stores the Unique account name
	String			accountName;

	public CUniqueAccountValue() {
		// Instantiating the error value from the type CErrorValue
		errorValue = new CErrorValue();
		accountName = "";
	}

	public String getAccountName() {
		return accountName;
	}

	public CErrorValue getErrorValue() {
		return errorValue;
	}

	@Override
	public String toString() {
		StringBuffer m_Buffer = new StringBuffer();

		m_Buffer.append("[errorValue=").append(this.errorValue).append(", accountName=")
				.append(this.accountName).append("]");
		return m_Buffer.toString();
	}
}
