package com.ca.CACloudPluginInterface;

/**
 * The error part of every value the plug-in returns to the backup engine.
 */
public class CErrorValue
{
	public ERRORID ErrorId = ERRORID.NOERROR;
	public String ErrorMsg;

	public ERRORID getErrorID()
	{
		return ErrorId;
	}

	public String getErrorMsg()
	{
		return ErrorMsg;
	}

	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("[ErrorId=").append(ErrorId).append(", ErrorMsg=").append(ErrorMsg).append("]");
		return sb.toString();
	}
}
