/*
 * Wraps Azure blob storage behind a set of plug-in calls that return error codes instead of
 * throwing. Init parses a config XML into m_Config, which every later call hands to helper objects
 * for writing, reading, searching, deleting and account queries. Write and read calls turn an
 * object name into a handle with CAAzureUtils.StringConversionforAzure and keep the open object in
 * objectList under that handle until CloseObject removes it. Most methods catch CCloudException to
 * return its ErrorId and map any RuntimeException to UNKNOWN_ERROR. Calls that need the CACLOUD
 * vendor report NOT_IMPLEMENTED for AZURE configs.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CCloudException;
import com.ca.CACloudPluginInterface.CErrorValue;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;
import com.ca.plugin.model.CCheckLicenseResult;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class AzureLibrary
{
	private static Logger logger = Logger.getLogger(AzureLibrary.class);
	/**
	 * Open objects keyed by converted name, which doubles as the handle given to callers. Every
	 * access synchronizes on this map; write objects from CreateObject and read objects from
	 * OpenObject share it, so one name holds at most one entry at a time.
	 */
	private HashMap<String, CCloudObject> objectList = null;
	/**
	 * Filled in place by Init and passed to every helper object; DeInit sets it to null, after
	 * which methods that read it fail inside their try and report UNKNOWN_ERROR.
	 */
	private CAzurePlugInConfig m_Config;

	/**
	 * Constructor.
	 */
	public AzureLibrary()
	{
		// Created here and never reassigned, so it can serve as the lock for every synchronized
		// block, including the one in DeInit.
		this.objectList = new HashMap<String, CCloudObject>();
		this.m_Config = new CAzurePlugInConfig();
	}

	/**
	 * Get the plug-in config.
	 * 
	 * @return
	 */
	public CAzurePlugInConfig getConfig()
	{
		return this.m_Config;
	}

	/**
	 * Initialize the library
	 * 
	 * @param config
	 * @param trustAllSSL
	 * @return
	 */
	public ERRORID Init(String config, String trustAllSSL)
	{
		ERRORID result = ERRORID.NOERROR;
		try
		{
			logger.debug("Init Is called");
			// Parse the config string.
			CAAzureUtils.parseConfigXML(config, m_Config);
			// Only CACLOUD configs get the SSL and proxy setup; an AZURE config is parsed and
			// nothing more.
			if (m_Config.getVendorType() == VendorType.CACLOUD)
			{
				// Set the trust all SSL environment for CACLOUD.
				CAAzureUtils.prepareTrustAllSSLEnv(trustAllSSL);
				// Register the proxy settings from the config.
				CAAzureUtils.registerProxy(m_Config);
			}
		}
		catch (CCloudException e)
		{
			// A parse or setup failure returns the exception's own ErrorId, leaving m_Config
			// possibly only partly filled.
			logger.error(e.getMessage(), e);
			result = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			result = ERRORID.UNKNOWN_ERROR;
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	public ERRORID DeInit()
	{
		ERRORID result = ERRORID.NOERROR;
		try
		{
			// Entries are only dropped from the map; no call is made on the open objects
			// themselves.
			synchronized (objectList)
			{
				if (objectList != null)
				{
					objectList.clear();
				}
			}
			// Later calls that use the config (every helper constructor takes it) now end in
			// UNKNOWN_ERROR until a new instance is created.
			m_Config = null;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	/**
	 * Create object.
	 * 
	 * @param objName
	 * @param handle
	 * @return
	 */
	public ERRORID CreateObject(String objName, StringBuilder handle)
	{
		ERRORID result = ERRORID.NOERROR;
		try
		{
			if (CAAzureUtils.isEmpty(objName))
			{
				logger.error("The object name is empty!");
				return ERRORID.INVALID_OBJECT_NAME;
			}

			// The converted name is both the map key and the handle string returned to the caller.
			String hash = CAAzureUtils.StringConversionforAzure(objName);
			synchronized (objectList)
			{
				// A name already present, whether opened for write or read, is refused with
				// OBJECT_OPENED_ALREADY and the handle builder stays untouched.
				if (!objectList.containsKey(hash))
				{
					CWriteObject obj = new CWriteObject(hash, m_Config, objName);
					objectList.put(hash, obj);
					// Prepends the handle to whatever the caller's builder holds; with an empty
					// builder the handle is exactly the converted name.
					handle.insert(0, hash);
				}
				else
				{
					result = ERRORID.OBJECT_OPENED_ALREADY;
				}
			}
		}
		catch (CCloudException e)
		{
			CAAzureUtils.PrintStackTrace(e);
			result = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			// Wraps the runtime failure with its message so PrintStackTrace reports it the same
			// way as a cloud error; the result is UNKNOWN_ERROR.
			CCloudException exp = new CCloudException(ERRORID.UNKNOWN_ERROR);
			exp.ErrorValue.ErrorMsg = e.getMessage();
			CAAzureUtils.PrintStackTrace(exp);
			result = exp.ErrorValue.ErrorId;
		}
		return result;
	}

	/**
	 * 
	 * @param objName
	 * @param handle
	 * @param flag
	 * @param isUpdate
	 * @return
	 */
	public ERRORID CreateObject(String objName, StringBuilder handle, long flag, boolean isUpdate)
	{
		// Same as the two-argument CreateObject, except that flag goes to the CWriteObject
		// constructor and isUpdate is set before the object enters the map.
		logger.debug(MessageFormat.format("objName:{0}, objHandle:{1}, flag:{2}, update:{3}", objName, handle, flag,
				isUpdate));
		ERRORID result = ERRORID.NOERROR;
		try
		{
			if (CAAzureUtils.isEmpty(objName))
			{
				logger.error("The object name is empty!");
				return ERRORID.INVALID_OBJECT_NAME;
			}

			String hash = CAAzureUtils.StringConversionforAzure(objName);
			synchronized (objectList)
			{
				if (!objectList.containsKey(hash))
				{
					CWriteObject obj = new CWriteObject(hash, m_Config, objName, flag);
					// Set before the put so no other thread can fetch the object by handle before
					// it is configured.
					obj.setUpdate(isUpdate);
					objectList.put(hash, obj);
					handle.insert(0, hash);
				}
				else
				{
					result = ERRORID.OBJECT_OPENED_ALREADY;
				}
			}
		}
		catch (CCloudException e)
		{
			result = e.ErrorValue.ErrorId;
			CAAzureUtils.PrintStackTrace(e);
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			CCloudException exp = new CCloudException(ERRORID.UNKNOWN_ERROR);
			exp.ErrorValue.ErrorMsg = e.getMessage();
			CAAzureUtils.PrintStackTrace(exp);
			result = exp.ErrorValue.ErrorId;
		}
		logger.debug(result);
		return result;
	}

	public ERRORID CreateCachedObject(String objName, StringBuilder handle)
	{
		// Cached objects use the plain create path; there is no separate cache handling here.
		return this.CreateObject(objName, handle);
	}

	/**
	 * Writes a buffer through an open handle from CreateObject; the lookup is under the lock but
	 * the write itself runs outside it, so a slow upload does not block other handles.
	 */
	public final ERRORID WriteObject(String object, byte[] buffer, long length)
	{
		ERRORID result = ERRORID.NOERROR;
		CCloudObject obj = null;
		try
		{
			if ((object == null) || (object.length() <= 0))
			{
				return ERRORID.INVALIDHANDLE;
			}
			synchronized (objectList)
			{
				obj = objectList.get(object);
			}
			if (obj != null)
			{
				obj.WriteObject(buffer, length);
			}
			else
			{
				result = ERRORID.INVALIDHANDLE;
			}
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			// Any write failure closes the handle, so further writes on it return INVALIDHANDLE
			// and the object must be created again.
			this.CloseObject(object);
			result = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			this.CloseObject(object);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	/**
	 * Opens a name for reading and returns its converted name as the handle; an entry already in
	 * the map, even a write object, is reused as is.
	 */
	public final ERRORID OpenObject(String objName, StringBuilder objHandle)
	{
		logger.debug("objName:" + objName);
		ERRORID errorid = ERRORID.NOERROR;
		try
		{
			if (CAAzureUtils.isEmpty(objName))
			{
				return ERRORID.INVALID_OBJECT_NAME;
			}
			// Checked before the map is touched so a bad call leaves no orphan entry behind.
			if (objHandle == null)
			{
				return ERRORID.PROVIDER_PROGRAMMING_ERROR;
			}

			String key = CAAzureUtils.StringConversionforAzure(objName);
			synchronized (objectList)
			{
				if (!objectList.containsKey(key))
				{
					CReadObject readOb = new CReadObject(key, m_Config);
					objectList.put(key, readOb);
					if (logger.isDebugEnabled())
					{
						logger.debug("Object handle:" + key);
					}
				}
				else
				{
					logger.debug("Object is already opened");
				}
			}

			// The handle is returned even when the object was already open, so two callers can
			// share one entry and one CloseObject removes it for both.
			objHandle.insert(0, key);
		}
		catch (CCloudException e)
		{
			errorid = e.ErrorValue.ErrorId;
			CAAzureUtils.PrintStackTrace(e);
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			CCloudException exp = new CCloudException(ERRORID.UNKNOWN_ERROR);
			exp.ErrorValue.ErrorMsg = e.getMessage();
			CAAzureUtils.PrintStackTrace(exp);
			errorid = exp.ErrorValue.ErrorId;
		}
		return errorid;
	}

	/**
	 * Reads from an open handle into buf at the given offset; readSize is handed through to
	 * ReadObjectContent.
	 */
	public final ERRORID ReadObject(String handle, byte[] buf, long offset, CARefObject<Long> readSize)
	{
		ERRORID result = ERRORID.NOERROR;
		if (CAAzureUtils.isEmpty(handle))
		{
			logger.error("The object handler is empty!");
			return ERRORID.INVALIDHANDLE;
		}
		CCloudObject cloudObject = null;
		try
		{
			synchronized (objectList)
			{
				cloudObject = objectList.get(handle);
			}
			if (cloudObject != null)
			{
				cloudObject.ReadObjectContent(buf, offset, readSize);
			}
			else
			{
				result = ERRORID.INVALIDHANDLE;
			}
		}
		catch (CCloudException e)
		{
			// On failure the handle is removed from the map, so the caller does not need to close
			// it.
			logger.error("Read Object failed, message" + e.getMessage(), e);
			this.CloseObject(handle);
			return e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error("Read Object failed, message:" + e.getMessage(), e);
			this.CloseObject(handle);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	/**
	 * Reads an object by name in one call: open, read, optionally fetch the named metadata values
	 * into MetaData, then close.
	 */
	public ERRORID ReadObject(String objName, byte[] ObjBuffer, long offset, CARefObject<Long> ReadSize,
			String[] names, JMetaDataList MetaData)
	{
		ERRORID error = ERRORID.NOERROR;
		try
		{
			if (ReadSize == null)
			{
				return ERRORID.INVLAID_ARGUMENTS;
			}
			if (CAAzureUtils.isEmpty(objName))
			{
				return ERRORID.INVALIDHANDLE;
			}

			StringBuilder builder = new StringBuilder();
			if ((names == null) || (MetaData == null))
				logger.debug("Metadata is passed null   " + objName);
			logger.debug("ReadObject is Started size " + ReadSize.argvalue);
			error = OpenObject(objName, builder);
			String handle = builder.toString();
			// OpenObject inserts the handle only after it succeeds, so an empty builder means it
			// failed and its error code is returned.
			if (CAAzureUtils.isEmpty(handle))
			{
				logger.debug("Open Object is failed:" + handle);
				return error;
			}

			error = ReadObject(handle, ObjBuffer, offset, ReadSize);
			if (error == ERRORID.NOERROR)
			{
				if ((names != null) && (MetaData != null))
				{
					// Stops at the first name whose lookup fails; values already put stay in
					// MetaData, and that lookup's error becomes the result even though the data
					// read succeeded.
					for (int i = 0; i < names.length; ++i)
					{
						CObjectPropertyValue value = new CObjectPropertyValue();
						// A failed lookup also closes the handle, so the CloseObject after the
						// loop finds nothing; CloseObject still returns NOERROR.
						error = GetObjectMetaData(handle, names[i], value);
						if ((value == null) || (error != ERRORID.NOERROR))
						{
							logger.debug("GetObjectMetaData is failed:" + objName + " Error ID:" + error);
							break;
						}

						MetaData.metaDataList.put(names[i], value.getValue());
					}

				}
				else
				{
					logger.debug("Metadata is passed null:" + objName);
				}
			}
			else
			{
				logger.error("Read Object is Failed:" + error);
			}
			// Closes whether the read worked or not; a read failure has already removed the entry,
			// which CloseObject tolerates.
			this.CloseObject(handle);
		}
		catch (RuntimeException e)
		{
			logger.error("Read Object failed" + e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}

		return error;
	}

	public ERRORID ReadObjectByName(String bucketObjectName, byte[] ObjBuffer, long offset, CARefObject<Long> ReadSize,
			String[] names, JMetaDataList MetaData)
	{
		// The name goes straight to the six-argument ReadObject, which converts it while opening.
		return this.ReadObject(bucketObjectName, ObjBuffer, offset, ReadSize, names, MetaData);
	}

	public ERRORID ReadObjectByHandle(String objectHandle, byte[] ObjBuffer, long offset, CARefObject<Long> ReadSize,
			String[] names, JMetaDataList MetaData)
	{
		// The value is passed on as an object name, so OpenObject runs StringConversionforAzure on
		// it again.
		return this.ReadObject(objectHandle, ObjBuffer, offset, ReadSize, names, MetaData);
	}

	/**
	 * Removes the handle from the map without calling the object; an unknown handle still returns
	 * NOERROR, and only an empty one returns INVALIDHANDLE.
	 */
	public final ERRORID CloseObject(String handle)
	{
		ERRORID result = ERRORID.NOERROR;
		
		if (CAAzureUtils.isEmpty(handle))
		{
			return ERRORID.INVALIDHANDLE;
		}
		try
		{
			CCloudObject object = null;
			synchronized (objectList)
			{
				object = objectList.get(handle);
				if (object != null)
				{
					objectList.remove(handle);
				}
			}
		}
		catch (RuntimeException e)
		{
			logger.error("CloseObject failed" + ", message:" + e.getMessage(), e);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return ERRORID.NOERROR;
	}

	/*
	 * Write an object together with its metadata.
	 * String objName = name of the object to write.
	 * byte[] memory location where the data is placed.
	 */
	public ERRORID WriteObject(String objName, byte[] ObjBuffer, long Length, JMetaDataList MetaData, StringBuilder Handle)
	{
		logger.debug("objName:" + objName + " size:" + Length + " metaData:" + MetaData);
		// Plain write: flag 0 and update false.
		return this.WriteObject(objName, ObjBuffer, Length, MetaData, Handle, 0, false);
	}

	/**
	 * Write an object together with its metadata.
	 * 
	 * @param objName
	 * @param ObjBuffer
	 * @param Length
	 * @param MetaData
	 * @param Handle
	 * @param flag
	 *            passed on to the write object.
	 * @return
	 */
	public ERRORID WriteObject(String objName, byte[] ObjBuffer, long Length, JMetaDataList MetaData,
			StringBuilder Handle, long flag, boolean update)
	{
		logger.debug("objName:" + objName + " size:" + Length + " metaData:" + MetaData + ", flag=" + flag);

		// Runs the whole write cycle on a private builder so the caller's Handle changes only when
		// the write succeeds.
		StringBuilder builder = new StringBuilder();
		ERRORID result = ERRORID.NOERROR;
		try
		{
			// Fails with OBJECT_OPENED_ALREADY if the name is open elsewhere; builder then stays
			// empty.
			result = CreateObject(objName, builder, flag, update);
			logger.debug(builder.toString());
			if ((builder != null) && (result == ERRORID.NOERROR))
			{
				if (MetaData != null)
				{
					// The raw cast lets the metadata entries be read as Object values; each value
					// is stored through toString, and the result for each entry is not checked.
					Set<Map.Entry<String, Object>> entryList = (Set) MetaData.metaDataList.entrySet();
					for (Map.Entry<String, Object> entry : entryList)
						SetObjectMetaData(builder.toString(), entry);
				}
				else
				{
					logger.debug("No meta Data Set for the object" + builder.toString());
				}
				
				// Metadata is attached before the data is written, so it goes out with the
				// object's content.
				result = WriteObject(builder.toString(), ObjBuffer, Length);
				if (result == ERRORID.NOERROR)
				{
					logger.debug(Handle.toString());
					// The returned handle is the converted name, the same form DeleteObject and
					// DeleteObjectByHandle take.
					Handle.insert(0, builder.toString());
				}
			}
			logger.debug(result);
			// The entry is always removed here; if CreateObject failed the builder is empty and
			// CloseObject returns early, so an entry opened by another call stays in place.
			this.CloseObject(builder.toString());
		}
		catch (RuntimeException e)
		{
			logger.error("WriteObject failed, message:" + e.getMessage(), e);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	public ERRORID UpdateCachedObjectByHandle(String objHandle, String objName, byte[] ObjBuffer, long Length,
			JMetaDataList MetaData)
	{
		ERRORID error = ERRORID.NOERROR;
		try
		{
			// Writes by objName with update set to true; the handle builder is created here and
			// discarded.
			error = WriteObject(objName, ObjBuffer, Length, MetaData, new StringBuilder(), 0, true);
		}
		catch (RuntimeException e)
		{
			logger.error("UpdateCachedObjectByHandle failed, message:" + e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	public ERRORID WriteCachedObject(String objName, byte[] ObjBuffer, long Length, JMetaDataList MetaData,
			StringBuilder Handle)
	{
		ERRORID error = ERRORID.NOERROR;
		try
		{
			// Same as the five-argument WriteObject, with the failure mapped here as well.
			error = WriteObject(objName, ObjBuffer, Length, MetaData, Handle, 0, false);
		}
		catch (RuntimeException e)
		{
			logger.error("WriteCacheObject failed, message:" + e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	public final ERRORID UpdateObject(String objHandle, String objName, byte[] ObjBuffer, long Length,
			JMetaDataList MetaData, StringBuilder Handle)
	{
		// Flag 0 is the default used by the five-argument write path.
		return UpdateObject(objHandle, objName, ObjBuffer, Length, MetaData, Handle, 0);
	}

	/**
	 * 
	 * @param objHandle
	 * @param objName
	 * @param ObjBuffer
	 * @param Length
	 * @param MetaData
	 * @param Handle
	 * @param flag
	 * @return
	 */
	public final ERRORID UpdateObject(String objHandle, String objName, byte[] ObjBuffer, long Length,
			JMetaDataList MetaData, StringBuilder Handle, long flag)
	{
		ERRORID error = ERRORID.NOERROR;
		try
		{
			// Update writes take the same path as new writes, with update set to true on the write
			// object.
			error = WriteObject(objName, ObjBuffer, Length, MetaData, Handle, flag, true);
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	/**
	 * 
	 * @param HandleName
	 * @param propertyName
	 * @param propertyValue
	 * @return
	 */
	public ERRORID SetObjectMetaData(String HandleName, String propertyName, String propertyValue)
	{
		// Sets one property on an open handle; a failure closes the handle, so later calls on it
		// return INVALIDHANDLE.
		ERRORID error = ERRORID.NOERROR;
		try
		{
			CCloudObject object = null;
			synchronized (objectList)
			{
				object = objectList.get(HandleName);
			}
			if (object != null)
			{
				logger.debug("SetMetaData Key " +propertyName+"Value "+propertyValue);
				object.SetObjectProperties(propertyName, propertyValue);
			}
			else
			{
				error = ERRORID.INVALIDHANDLE;
			}
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			this.CloseObject(HandleName);
			error = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			this.CloseObject(HandleName);
			logger.error(e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	/**
	 * 
	 * @param HandleName
	 * @param entry
	 * @return
	 */
	public ERRORID SetObjectMetaData(String HandleName, Map.Entry<String, Object> entry)
	{
		ERRORID result = ERRORID.NOERROR;
		try
		{
			CCloudObject object = null;
			synchronized (objectList)
			{
				object = objectList.get(HandleName);
			}
			if (object != null)
			{
				// A null entry value throws here; the handler then closes the handle, so in the
				// long WriteObject the data write that follows finds no handle and returns
				// INVALIDHANDLE.
				object.SetObjectProperties(entry.getKey(), entry.getValue().toString());
			}
			else
			{
				result = ERRORID.INVALIDHANDLE;
			}
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			this.CloseObject(HandleName);
			result = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.debug(e.getMessage(), e);
			this.CloseObject(HandleName);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	public final ERRORID UpdateCachedObjectByName(String bucketObjectName, byte[] ObjBuffer, long Length,
			JMetaDataList MetaData)
	{
		ERRORID erroid = ERRORID.NOERROR;
		StringBuilder objHandle = new StringBuilder();
		try
		{
			// The handle produced by the write is discarded; only the error code reaches the
			// caller.
			erroid = WriteObject(bucketObjectName, ObjBuffer, Length, MetaData, objHandle, 0, true);
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			erroid = ERRORID.UNKNOWN_ERROR;
		}
		return erroid;
	}

	/**
	 * Function for checking whether selected containerName is present or not.
	 */
	public final ERRORID IsValidContainer(String containerName)
	{
		logger.debug("check whether container exists, containerName is:" + containerName);
		ERRORID errorid = ERRORID.NOERROR;
		try
		{
			CAzureMiscFunctions tool = new CAzureMiscFunctions(m_Config);
			// The name is checked locally first, so an invalid name returns INVALID_BUKET_NAME
			// without a call to storage.
			if (tool.validateContainerName(containerName))
			{
				CSearchObject obj = new CSearchObject(m_Config);
				errorid = obj.IsContainerExist(containerName);
			}
			else
			{
				logger.error("The containerName is not validate:" + containerName);
				errorid = ERRORID.INVALID_BUKET_NAME;
			}
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			errorid = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			errorid = ERRORID.UNKNOWN_ERROR;
		}
		return errorid;
	}

	/**
	 * Reads one property of an open handle into value as a string; an empty handle returns
	 * UNKNOWN_ERROR, an empty name or null value INVALID_PROPERTY_NAME.
	 */
	public final ERRORID GetObjectMetaData(String File_Handle, String MetaName, CObjectPropertyValue value)
	{
		ERRORID error = ERRORID.NOERROR;

		try
		{
			if (CAAzureUtils.isEmpty(File_Handle))
			{
				return ERRORID.UNKNOWN_ERROR;
			}
			if (CAAzureUtils.isEmpty(MetaName) || (value == null))
			{
				return ERRORID.INVALID_PROPERTY_NAME;
			}

			CCloudObject object = null;
			synchronized (objectList)
			{
				object = objectList.get(File_Handle);
			}

			if ((object != null) && (value != null))
			{
				logger.debug("Key Name:" + MetaName);
				// A missing property comes back null and fails on toString; the RuntimeException
				// handler then closes the handle and returns UNKNOWN_ERROR.
				value.setValue(object.GetObjectProperty(MetaName).toString());
			}
			else
			{
				synchronized (objectList)
				{
					// Logs every open handle to help trace why the lookup missed; iteration stays
					// inside the lock so the map cannot change meanwhile.
					Set<Map.Entry<String, CCloudObject>> entryset = objectList.entrySet();
					for (Map.Entry<String, CCloudObject> entry : entryset)
						logger.debug("Object Handles:- " + entry.getKey());
					logger.debug("CloudObject Value :- " + value);
				}
				error = ERRORID.INVALIDHANDLE;
			}
		}
		catch (CCloudException e)
		{
			logger.error("Exception  " + e.ErrorValue.ErrorId);
			// Closing on error drops the entry, so the caller's handle is invalid after any failed
			// metadata lookup.
			this.CloseObject(File_Handle);
			error = e.ErrorValue.ErrorId;
			logger.error(e.getMessage(), e);
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			this.CloseObject(File_Handle);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	/**
	 * Delete Object from cloud by passing bucketobject name.
	 * 
	 * @param bucketObjectName
	 * @return
	 */
	public ERRORID DeleteObjectByName(String bucketObjectName)
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("Delete object, objName=" + bucketObjectName);
		}

		// DeleteObject expects an already converted name; e.g. the handle returned by WriteObject
		// can be passed to it directly.
		String blobName = CAAzureUtils.StringConversionforAzure(bucketObjectName);
		return DeleteObject(blobName);
	}

	/**
	 * Delete Object from cloud.
	 * 
	 * @param ObjHandle
	 *            blob Handle
	 * @return
	 */
	public ERRORID DeleteObject(String ObjHandle)
	{
		ERRORID error = ERRORID.NOERROR;
		try
		{
			logger.debug("Delete object, objHandle=" + ObjHandle);
			// Deletion does not touch objectList, so an open handle for the same name stays in the
			// map.
			CDeleteObject obj = new CDeleteObject(m_Config);
			obj.DeleteObject(ObjHandle);
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			error = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	public ERRORID DeleteCachedObject(String bucketObjectName)
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("Delete cached object, objName=" + bucketObjectName);
		}

		String blobName = CAAzureUtils.StringConversionforAzure(bucketObjectName);
		return DeleteObject(blobName);
	}

	public ERRORID DeleteObjectByHandle(String ObjHandle)
	{
		return DeleteObject(ObjHandle);
	}

	public ERRORID DeleteObjectByHandle(String[] ObjHandleList)
	{
		ERRORID error = ERRORID.NOERROR;
		try
		{
			// A null list counts as success, as does an empty one, since the loop body never runs.
			if (ObjHandleList == null)
			{
				logger.debug("The objHandles is null!");
				return error;
			}
			for (String handle : ObjHandleList)
			{
				error = DeleteObject(handle);
				if (error != ERRORID.NOERROR)
				{
					logger.debug("DeleteObjectByHandle is failed" + error);
					// Deletions already done are kept; the error of the first failing handle is
					// returned and the rest are not attempted.
					break;
				}
			}
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	public ERRORID DeleteCachedObjectByName(String bucketObjectName)
	{
		String blobName = CAAzureUtils.StringConversionforAzure(bucketObjectName);
		return DeleteObject(blobName);
	}

	public ERRORID GetObjectSubList(String BucketName, TreeMap<String, JMetaDataList> ObjectList)
	{
		ERRORID result = ERRORID.NOERROR;
		try
		{
			// The bucket name is converted the same way as object names before the search.
			String hash = CAAzureUtils.StringConversionforAzure(BucketName);
			CSearchObject srchObj = new CSearchObject(m_Config);
			Map<String, JMetaDataList> map = srchObj.GetObjectSubList(hash);
			// Merges into the caller's map; keys already present are overwritten by the search
			// results.
			ObjectList.putAll(map);
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			result = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	public ERRORID IsObjectExist(String objName, CARefObject<Boolean> exist)
	{
		ERRORID result = ERRORID.NOERROR;
		try
		{
			if (CAAzureUtils.isEmpty(objName))
			{
				logger.error("The object name is empty!");
				return ERRORID.INVALID_OBJECT_NAME;
			}
			if (exist == null)
			{
				logger.error("The result object to hold the value is null");
				return ERRORID.INVLAID_ARGUMENTS;
			}

			String blobName = CAAzureUtils.StringConversionforAzure(objName);
			CSearchObject srchObj = new CSearchObject(m_Config);
			logger.debug(blobName);
			// exist is set only when the search returns; on a CCloudException it keeps the
			// caller's earlier value.
			exist.argvalue = srchObj.IsObjectExist(blobName);
			logger.debug(exist.argvalue);
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			return e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	public final ERRORID GetObjectMetaData(String Handle, JMetaDataList MetaData)
	{
		ERRORID error = ERRORID.NOERROR;

		try
		{
			CCloudObject object = null;
			synchronized (objectList)
			{
				object = objectList.get(Handle);
			}

			if (object != null)
			{
				// Fills the caller's list from the open object; a failure closes the handle.
				object.GetObjectProperties(MetaData);
			}
			else
			{
				error = ERRORID.INVALIDHANDLE;
			}
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			this.CloseObject(Handle);
			error = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			this.CloseObject(Handle);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	public final ERRORID CheckConnectivity()
	{
		ERRORID result = ERRORID.NOERROR;
		try
		{
			CAzureMiscFunctions obj = new CAzureMiscFunctions(m_Config);
			// A false answer without an exception is reported as UNKNOWN_ERROR.
			if (obj.CheckConnectivity())
			{
				result = ERRORID.NOERROR;
				logger.debug("Connectivity is existed");
			}
			else
			{
				logger.error("Connectivity return false.");
				result = ERRORID.UNKNOWN_ERROR;
			}
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			result = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	public final ERRORID GetAllObjectsSize(CARefObject<Long> totalObjectSize)
	{
		ERRORID error = ERRORID.NOERROR;
		try
		{
			CAzureAccountInfo info = new CAzureAccountInfo(this.m_Config);
			// totalObjectSize must be non-null; otherwise the assignment fails and UNKNOWN_ERROR
			// is returned.
			totalObjectSize.argvalue = info.GetAllObjectsSize();
		}
		catch (CCloudException e)
		{
			error = e.ErrorValue.ErrorId;
			logger.error(e.getMessage(), e);
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	public ERRORID GetBucketRegion(String BucketName, StringBuilder Region)
	{
		// Region lookup is reported as unsupported whatever the vendor type.
		return ERRORID.PROVIDERNOTSUPPORTED;
	}

	public final ERRORID GetUniqueAccountName(StringBuilder Name)
	{
		ERRORID error = ERRORID.NOERROR;
		try
		{
			CAzureAccountInfo info = new CAzureAccountInfo(this.m_Config);
			String value = info.GetUniqueAccountName();
			if (Name == null)
			{
				Name = new StringBuilder();
			}
			// Prepended to the caller's builder; a builder created here for a null argument is not
			// visible to the caller.
			Name.insert(0, value);
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			error = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	public final ERRORID GetOwnerName(StringBuilder ownerName)
	{
		ERRORID error = ERRORID.NOERROR;
		try
		{
			CAzureAccountInfo info = new CAzureAccountInfo(this.m_Config);
			// Uses the same account-name call as GetUniqueAccountName, so both methods return the
			// same text.
			String value = info.GetUniqueAccountName();
			if (ownerName == null)
			{
				ownerName = new StringBuilder();
			}
			ownerName.insert(0, value);
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			error = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			error = ERRORID.UNKNOWN_ERROR;
		}
		return error;
	}

	/**
	 * 
	 * @param oldConfig
	 * @param newConfig
	 * @param isValid
	 * @return
	 */
	public final ERRORID IsSameAccount(String oldConfig, String newConfig, CARefObject<Boolean> isValid)
	{
		ERRORID Result = ERRORID.NOERROR;
		try
		{
			// Parses both configs into fresh objects, leaving m_Config untouched, so this works
			// before Init.
			CAzurePlugInConfig old = new CAzurePlugInConfig();
			CAzurePlugInConfig newobj = new CAzurePlugInConfig();
			CAAzureUtils.parseConfigXML(oldConfig, old);
			CAAzureUtils.parseConfigXML(newConfig, newobj);
			isValid.argvalue = false;

			// Differing vendor types leave isValid false with NOERROR; AZURE accounts match on
			// user name ignoring case, CACLOUD on an exact password match.
			if (old.getVendorType() == newobj.getVendorType())
			{
				if (old.getVendorType() == VendorType.AZURE)
				{
					isValid.argvalue = old.getUserName().equalsIgnoreCase(newobj.getUserName());
				}
				else if (old.getVendorType() == VendorType.CACLOUD)
				{
					isValid.argvalue = old.getUserPassword().equals(newobj.getUserPassword());
				}
				else
				{
					logger.error("Unknown vendor type:" + old.getVendorType());
				}
			}
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			Result = e.ErrorValue.ErrorId;
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			Result = ERRORID.UNKNOWN_ERROR;
		}
		// A match overrides any error code set above and reports NOERROR.
		if (isValid.argvalue)
		{
			Result = ERRORID.NOERROR;
		}
		return Result;
	}

	public final ERRORID ListContainers(CARefObject<CAAzureContainer[]> containers)
	{
		ERRORID ret = ERRORID.NOERROR;
		try
		{
			CAzureMiscFunctions obj = new CAzureMiscFunctions(m_Config);
			// The helper fills containers directly; this method only maps failures to codes.
			obj.ListContainers(containers);

		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			ret = e.ErrorValue.ErrorId;

		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			ret = ERRORID.UNKNOWN_ERROR;
		}
		return ret;
	}

	public long GetObjectActualSize(long flag, long size)
	{
		// Does not touch m_Config, so it also works before Init or after DeInit.
		return CAAzureUtils.getObjectActualSize(flag, size);
	}

	public ERRORID GetRegions(CARefObject<String[]> regions)
	{
		ERRORID ret = ERRORID.NOERROR;
		try
		{
			// For vendor types other than AZURE and CACLOUD, regions is left unchanged and NOERROR
			// is returned.
			if (VendorType.AZURE == m_Config.getVendorType())
			{
				ret = ERRORID.NOT_IMPLEMENTED;
			}
			// Get the regions from the account info
			else if (VendorType.CACLOUD == m_Config.getVendorType())
			{
				CAzureAccountInfo info = new CAzureAccountInfo(this.m_Config);
				regions.argvalue = info.getRegions();
			}
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			ret = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			ret = ERRORID.UNKNOWN_ERROR;
		}
		return ret;
	}

	/**
	 * Function for getting the container name from the SAS settings.
	 * 
	 * @return
	 */
	public ERRORID GetContainerName(StringBuilder name)
	{
		ERRORID result = ERRORID.NOERROR;
		try
		{
			m_Config.getBlobContainer();
			// The container name comes from the SAS settings; null or empty is turned into
			// UNKNOWN_ERROR by the handler below in this same method.
			String containerName = m_Config.getAzureSAS().getContainerName();
			if (containerName == null || containerName.equals(""))
			{
				logger.error("The containerName is :" + containerName);
				throw new CCloudException(ERRORID.UNKNOWN_ERROR);
			}

			if (name == null)
			{
				name = new StringBuilder();
			}
			name.insert(0, containerName);
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			result = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			result = ERRORID.UNKNOWN_ERROR;
		}
		return result;
	}

	public ERRORID GetArchiveSet(CARefObject<CAAzureContainer[]> containerSet)
	{
		ERRORID errorid = ERRORID.NOERROR;
		try
		{
			CAzureAccountInfo info = new CAzureAccountInfo(this.m_Config);
			List<String> set = info.getArchiveSet();
			// The array has one wrapper per archive-set entry, in list order, each with only
			// containerName set; an empty list gives an empty array.
			containerSet.argvalue = new CAAzureContainer[set.size()];
			for (int i = 0; i < set.size(); ++i)
			{
				containerSet.argvalue[i] = new CAAzureContainer();
				containerSet.argvalue[i].containerName = set.get(i);
				logger.debug("archiveSet : " + containerSet.argvalue[i].containerName);
			}
		}
		catch (CCloudException e)
		{
			logger.error(e.getMessage(), e);
			errorid = e.ErrorValue.ErrorId;
		}
		catch (RuntimeException e)
		{
			logger.error(e.getMessage(), e);
			errorid = ERRORID.UNKNOWN_ERROR;
		}
		return errorid;
	}

	/**
	 * Unlike the ERRORID methods, returns a CErrorValue so a failure can carry a message; a
	 * CCloudException's own value is returned as it stands.
	 */
	public CErrorValue getServerNameList(CARefObject<String[]> serverNameList)
	{
		CErrorValue value = new CErrorValue();
		try
		{
			if (VendorType.AZURE == m_Config.getVendorType())
			{
				value.ErrorId = ERRORID.NOT_IMPLEMENTED;
			}
			else if (VendorType.CACLOUD == m_Config.getVendorType())
			{
				serverNameList.argvalue = CAAzureUtils.getServerNameList(m_Config);
			}
		}
		catch (CCloudException e)
		{
			value = e.ErrorValue;
		}
		catch (RuntimeException e)
		{
			this.generateCErrorValue(value, e);
		}

		return value;
	}

	/**
	 * Generate the CErrorValue.
	 * 
	 * @param value
	 * @param e
	 */
	private void generateCErrorValue(CErrorValue value, Exception e)
	{
		// Keeps the exception message with UNKNOWN_ERROR so callers of the CErrorValue methods can
		// see what went wrong.
		value.ErrorId = ERRORID.UNKNOWN_ERROR;
		value.ErrorMsg = e.getMessage();
	}

	/**
	 * Can backup functionality.
	 * 
	 * @param result
	 * @return
	 */
	public CErrorValue canBackup(CARefObject<Integer> result)
	{
		CErrorValue value = new CErrorValue();
		try
		{
			if (VendorType.AZURE == m_Config.getVendorType())
			{
				value.ErrorId = ERRORID.NOT_IMPLEMENTED;
			}
			else if (VendorType.CACLOUD == m_Config.getVendorType())
			{
				// The helper's integer answer goes to result; the returned CErrorValue stays as
				// created unless an exception is caught.
				result.argvalue = CAAzureUtils.canBackup(m_Config);
			}
		}
		catch (CCloudException e)
		{
			value = e.ErrorValue;
		}
		catch (RuntimeException e)
		{
			this.generateCErrorValue(value, e);
		}

		return value;
	}

	/**
	 * Update the storage account key.
	 * 
	 * @param key
	 * @return
	 */
	public CErrorValue updateStorageKey(CARefObject<String> key)
	{
		CErrorValue value = new CErrorValue();
		try
		{
			if (VendorType.AZURE == m_Config.getVendorType())
			{
				value.ErrorId = ERRORID.NOT_IMPLEMENTED;
			}
			else if (VendorType.CACLOUD == m_Config.getVendorType())
			{
				// The key returned by the helper is written to key.argvalue; for AZURE the
				// argument is left unchanged.
				key.argvalue = CAAzureUtils.updateStorageKey(m_Config);
			}
		}
		catch (CCloudException e)
		{
			value = e.ErrorValue;
		}
		catch (RuntimeException e)
		{
			this.generateCErrorValue(value, e);
		}

		return value;
	}

	/**
	 * Get the storage key.
	 * 
	 * @param userName
	 * @param password
	 * @param key
	 * @return
	 */
	public CErrorValue getStorageKey(String userName, String password, CARefObject<String> key)
	{
		CErrorValue value = new CErrorValue();
		try
		{
			if (VendorType.AZURE == m_Config.getVendorType())
			{
				value.ErrorId = ERRORID.NOT_IMPLEMENTED;
			}
			else if (VendorType.CACLOUD == m_Config.getVendorType())
			{
				// userName and password are passed to the helper along with the config; they are
				// not checked here.
				key.argvalue = CAAzureUtils.getStorageKey(m_Config, userName, password);
			}
		}
		catch (CCloudException e)
		{
			value = e.ErrorValue;
		}
		catch (RuntimeException e)
		{
			this.generateCErrorValue(value, e);
		}

		return value;
	}

	/**
	 * Consume the license.
	 * 
	 * @param productName
	 * @param category
	 * @param value
	 * @param result
	 * @return
	 */
	public CErrorValue consumeLicense(String productName, String category, int value, CARefObject<Integer> result)
	{
		CErrorValue result1 = new CErrorValue();
		try
		{
			if (VendorType.AZURE == m_Config.getVendorType())
			{
				result1.ErrorId = ERRORID.NOT_IMPLEMENTED;
			}
			else if (VendorType.CACLOUD == m_Config.getVendorType())
			{
				// result is written only for CACLOUD; value is the amount handed to the helper,
				// not the result.
				result.argvalue = CAAzureUtils.consumeLicense(m_Config, productName, category, value);
			}
		}
		catch (CCloudException e)
		{
			result1 = e.ErrorValue;
		}
		catch (RuntimeException e)
		{
			this.generateCErrorValue(result1, e);
		}

		return result1;
	}
	
	/**
	 * Get the portal URL.
	 * 
	 * @param url
	 * @return
	 */
	public CErrorValue getGeminarePortalURL(CARefObject<String> url)
	{
		CErrorValue value = new CErrorValue();
		try
		{
			if (VendorType.AZURE == m_Config.getVendorType())
			{
				value.ErrorId = ERRORID.NOT_IMPLEMENTED;
			}
			else if (VendorType.CACLOUD == m_Config.getVendorType())
			{
				url.argvalue = CAAzureUtils.getGeminarePortalURL(m_Config);
			}
		}
		catch (CCloudException e)
		{
			value = e.ErrorValue;
		}
		catch (RuntimeException e)
		{
			this.generateCErrorValue(value, e);
		}

		return value;
	}
	
	/**
	 * Add job info.
	 * @param startTime
	 * @param endTime
	 * @param jobNumber
	 * @param jobType
	 * @param status
	 * @param sizeUploadedInByte
	 */
	public CErrorValue addJobInfo(long startTime, long endTime, long jobNumber, long jobType, long status, long sizeUploadedInByte)
	{
		CErrorValue value = new CErrorValue();
		try
		{
			if (VendorType.AZURE == m_Config.getVendorType())
			{
				value.ErrorId = ERRORID.NOT_IMPLEMENTED;
			}
			else if (VendorType.CACLOUD == m_Config.getVendorType())
			{
				// jobNumber is narrowed to int, so values above Integer.MAX_VALUE wrap: e.g.
				// 2147483648 becomes -2147483648.
				CAAzureUtils.addJobInfo(m_Config, startTime, endTime, (int) jobNumber, jobType, status, sizeUploadedInByte);
			}
		}
		catch (CCloudException e)
		{
			value = e.ErrorValue;
		}
		catch (RuntimeException e)
		{
			this.generateCErrorValue(value, e);
		}

		return value;
	}

	/**
	 * Check license and quota.
	 * @param policyNodeName
	 * @param productName
	 * @param productType
	 * @param checkQuota
	 * @param checkLicense
	 * @param product
	 * @return
	 */
	public CErrorValue checkLicenseAndQuota(String policyNodeName, String productName, String productType, boolean checkQuota, boolean checkLicense, CCheckLicenseResult product)
	{
		CErrorValue value = new CErrorValue();
		try
		{
			if (VendorType.AZURE == m_Config.getVendorType())
			{
				value.ErrorId = ERRORID.NOT_IMPLEMENTED;
			}
			else if (VendorType.CACLOUD == m_Config.getVendorType())
			{
				// product is handed to the helper; this method reads and sets none of its fields.
				CAAzureUtils.checkLicenseAndQuota(m_Config, policyNodeName, productName, productType, checkQuota, checkLicense, product);
			}
		}
		catch (CCloudException e)
		{
			value = e.ErrorValue;
		}
		catch (RuntimeException e)
		{
			this.generateCErrorValue(value, e);
		}

		return value;
	}
}
