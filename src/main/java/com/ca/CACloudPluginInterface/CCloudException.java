package com.ca.CACloudPluginInterface;

/**
 * A failure of a cloud operation, carrying the error value for the backup engine.
 */
public class CCloudException extends Exception
{
	private static final long serialVersionUID = 1L;

	public CErrorValue ErrorValue = new CErrorValue();

	public CCloudException(ERRORID errorId)
	{
		super(errorId.name());
		ErrorValue.ErrorId = errorId;
	}
}
