package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;

import java.text.MessageFormat;

public class CGetAccountInfoFnValue {
	
	public CErrorValue errorValue = new CErrorValue();
	public String accountIndentity;  //Must be a GUID. 
	public String accountType;  //Must be one of the following: "S3", "Azure", "EMC Atmos", "OneDrive", "DropBox", "Google Drive", "CloudOnline", "Cloud.com", "Arkivio"
	public String displayName;  //Account display name, should be a friendly name for display purpose
	public String emailAddress;  //Account Email Address
	public long usedSizeInByteTotal;  //Total usd size in bytes. If the storage vendor does not support this kind of property, please set to 0xffffffff.
	public long remainedSizeInByteTotal;  //Total remained size in bytes. If the storage vendor does not support this kind of property, please set to 0xffffffff.
	
	@Override
	public String toString(){
		return MessageFormat.format("[accountIndentity={0} accountType={1} displayName={2} emailAddress={3} usedSizeInByteTotal={4} remainedSizeInByteTotal={5}]", accountIndentity,accountType,displayName,emailAddress,usedSizeInByteTotal,remainedSizeInByteTotal);
	}
}
