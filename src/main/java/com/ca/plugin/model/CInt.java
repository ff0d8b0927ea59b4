/*
 * Wraps one int with an error value, and toString prints the error ID, error message and value in
 * one bracketed line.
 */
package com.ca.plugin.model;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CInt {

	public CErrorValue errorValue = new CErrorValue();
	public int value;

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("[errorValue: ").append(this.errorValue.getErrorID())
				.append("|").append(errorValue.getErrorMsg());
		buf.append(", value: ").append(this.value).append("]");
		return buf.toString();
	}
}
