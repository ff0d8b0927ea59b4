/*
 * Carries an error value, an integer value and a license text, which toString joins into one
 * bracketed line.
 */
package com.ca.plugin.model;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CCheckLicenseResult {

	public CErrorValue errorValue = new CErrorValue();
	public int value;
	public String licenseInfo;

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("[errorValue: ").append(this.errorValue.getErrorID())
				.append("|").append(errorValue.getErrorMsg());
		buf.append(", value: ").append(this.value);
		// A null licenseInfo appends the text null rather than failing.
		buf.append(", licenseInfo: ").append(this.licenseInfo);
		buf.append("]");
		return buf.toString();
	}
}
