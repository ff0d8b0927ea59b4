/*
 * Pairs a string array with an error value and renders both as one bracketed text line.
 */
package com.ca.plugin.model;

import com.ca.CACloudPluginInterface.CErrorValue;

public class CArrayOfString {
	
	public CErrorValue errorValue = new CErrorValue();
	public String[] arrayOfString;
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("[errorValue:").append(this.errorValue.getErrorID()).append("|").append(errorValue.getErrorMsg()).append(" Array:{");
		int idx = 0;
		if(this.arrayOfString != null){
			for(String s:this.arrayOfString){
				// Only the first element skips the comma, so elements a and b print as a,b.
				buf.append(idx++ == 0 ? "":",").append(s);
			}
			
		}else{
			buf.append("null");
		}
		buf.append("}]");
		
		
		
		return buf.toString();
	}

}
