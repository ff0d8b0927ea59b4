/*
 * Pairs an object handle string with a CErrorValue for a single return; toString prints both in
 * bracketed form.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CWObjectHandleFnValue {
	public CErrorValue	errorValue;
	public String	objHandle;

	public CWObjectHandleFnValue() {
		// Error value is never null after construction; objHandle starts null.
		errorValue = new CErrorValue();
	}

	@Override
	public String toString() {
		StringBuffer m_Buffer = new StringBuffer();

		m_Buffer.append("[objHandle=").append(this.objHandle).append(", errorValue=")
				.append(this.errorValue).append("]");
		return m_Buffer.toString();
	}

}
