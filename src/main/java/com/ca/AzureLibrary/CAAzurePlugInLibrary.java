/*
 * Wraps a single AzureLibrary instance behind public entry points that log their arguments,
 * forward to the matching AzureLibrary method and pack the returned ERRORID, plus any out-values,
 * into a result object. Out-values come back through a StringBuilder, a CARefObject holder, a
 * JMetaDataList or a TreeMap that the wrapper creates before the call and reads after it.
 * AzureInit must run first: it sets the installation path, reads the plugin properties, configures
 * log4j and only then initialises the library. Metadata crosses between CPluginMetaData arrays and
 * JMetaDataList maps through three private converters. Object, container and account methods turn
 * any Throwable into UNKNOWN_ERROR, while the license, key and job-info methods let exceptions
 * propagate.
 */
package com.ca.AzureLibrary;

import com.ca.CACloudPluginInterface.CErrorValue;
import com.ca.CACloudPluginInterface.ERRORID;
import com.ca.CACloudPluginInterface.JMetaDataList;
import com.ca.plugin.model.CArrayOfString;
import com.ca.plugin.model.CCheckLicenseResult;
import com.ca.plugin.model.CInt;
import com.ca.plugin.model.CString;

import java.io.File;
import java.io.FileInputStream;
import java.text.MessageFormat;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class CAAzurePlugInLibrary 
{
	/**
	 * The single delegate behind every public call. Both constructors create it, and
	 * getAzureLibrary hands out this same instance, so a caller using the getter shares its state
	 * with this wrapper.
	 */
	private AzureLibrary azureLibrary;
	/**
	 * Calls made before AzureInit log under whatever log4j configuration is already active.
	 * configLogger fetches the logger again once the plugin's own properties have been applied.
	 */
	Logger azureLogger = Logger.getLogger(CAAzurePlugInLibrary.class);
	/**
	 * Base directory for the Config folder and the log file. With the no-argument constructor it
	 * stays null until AzureInit sets it; string concatenation would then produce paths that begin
	 * with the text "null".
	 */
	String m_SzInstallationPath;
	public AzureLibrary getAzureLibrary() {
		return azureLibrary;
	}
	
	/**
	 * Reads <installation>/Config/<PROPERTIES_FILE_NAME>. When the max-backup-index key holds a
	 * value that CAAzureUtils.isEmpty accepts as non-empty, it stores that value as an int in the
	 * static CAAzureConstants.AZURE_LOG_MAX_BACKUP_NUMBER. A missing file leaves the static value
	 * untouched. Any exception is printed to stderr and swallowed, so AzureInit goes on to
	 * configLogger regardless.
	 */
	private void loadProperties()
	{   		
		try{						
			String szpropertyFile = m_SzInstallationPath + "/Config/" + CAAzureConstants.PROPERTIES_FILE_NAME;
			File propertyFile = new File(szpropertyFile);
			if(propertyFile.exists())
			{
				FileInputStream propertyFileStream = new FileInputStream(propertyFile);
				Properties properties = new Properties();
				properties.load(propertyFileStream);
				propertyFileStream.close();
				String pluginMaxBackup = properties.getProperty(CAAzureConstants.PROP_KEY_MAX_BACKUPINDEX);
				if(!CAAzureUtils.isEmpty(pluginMaxBackup))
				{
					// The target is a static field, so the value applies to every instance in the
					// JVM. A value such as "ten" makes parseInt throw NumberFormatException; the
					// catch below absorbs it and the earlier value stays in place.
					CAAzureConstants.AZURE_LOG_MAX_BACKUP_NUMBER = Integer.parseInt(pluginMaxBackup);
				}
			}
		}catch(Throwable ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Loads <installation>/Config/log4j-Azure.properties and points the "logout" appender's file
	 * at the installation path. It then applies the whole property set through
	 * PropertyConfigurator and prunes old log files. If any step throws, the trace goes to stderr
	 * and the remaining steps are skipped, including the cleanup.
	 */
	private void configLogger()
	{
		try{
			String szlogPropertyFile = m_SzInstallationPath + "/Config/" + "log4j-Azure.properties";
			File logPropertyFile = new File(szlogPropertyFile);
			// Only the Config directory is created here, never the properties file. When the file
			// is absent, the FileInputStream below still throws and log4j is left without this
			// configuration.
			if(!logPropertyFile.exists())
			{
				// The variable is reused to hold the parent directory, which is why a fresh File
				// for the properties path is built afterwards.
				logPropertyFile = new File(logPropertyFile.getParent());
				if(!logPropertyFile.exists())	
					logPropertyFile.mkdirs();
			}
			File testFile = new File(szlogPropertyFile);
			String logFileAbsPath = testFile.getAbsolutePath();
			// Written to stdout rather than to the logger, because at this point log4j has not yet
			// received the plugin configuration.
			System.out.println(logFileAbsPath);
			String szlogFileName = m_SzInstallationPath + CAAzureUtils.szlogFileName;
			FileInputStream logPropertyFileStream = new FileInputStream(szlogPropertyFile);
			Properties properties = new Properties();
			properties.load(logPropertyFileStream);
			logPropertyFileStream.close();
			// This replaces any File value given in the properties, so the log always lands under
			// the installation path. The key only takes effect if the properties file defines an
			// appender named logout, because log4j keys appender settings by appender name.
			properties.setProperty("log4j.appender.logout.File", szlogFileName);
			System.out.println(szlogFileName);
			PropertyConfigurator.configure(properties);
			// The logger is fetched again after configure so that later messages go through the
			// appenders just set up.
			azureLogger = Logger.getLogger(CAAzurePlugInLibrary.class);
			// Reached only when loading and configuring succeeded, because an earlier exception
			// jumps straight to the catch.
			CAAzureUtils.clearOldLogFiles(m_SzInstallationPath);
			
		}catch(Throwable ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Leaves m_SzInstallationPath null. AzureInit must supply the path before either Config file
	 * can be located.
	 */
	public CAAzurePlugInLibrary()
	{
		azureLibrary = new AzureLibrary();
	}
	/**
	 * Only stores the path. The Config files are read by AzureInit, which overwrites this path
	 * with its own argument.
	 */
	public CAAzurePlugInLibrary(String szInstallationPath)
	{
		m_SzInstallationPath = szInstallationPath;
		azureLibrary = new AzureLibrary();
	}
	
	/**
	 * Runs CAAzureUtils.init, stores the path, reads the properties, configures logging and
	 * finally calls the library's Init. The two helpers swallow their own failures, so a missing
	 * Config file does not stop Init. The returned code therefore reflects only Init itself, or
	 * UNKNOWN_ERROR if init or Init throws.
	 */
	public CErrorValue AzureInit(String szFileName, String szInstallationPath)
	{
		CErrorValue result = new CErrorValue();
		// This preset is overwritten by the Init result, so it is returned only if nothing later
		// assigns ErrorId.
		result.ErrorId = ERRORID.NOERROR;
		try{
			
			CAAzureUtils.init();
			this.m_SzInstallationPath = szInstallationPath;
			loadProperties();
			configLogger();
			
			// The library receives the same installation path that the helpers above used.
			result.ErrorId =azureLibrary.Init(szFileName, szInstallationPath);
			azureLogger.debug("AzureInit is ended");
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "AzureInit" + ".", ex);
			result.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
		
	}

	/**
	 * Forwards to the library's DeInit. An exception there is logged and reported as UNKNOWN_ERROR
	 * instead of being thrown to the caller.
	 */
	public CErrorValue AzureDeInit()
	{
		
		CErrorValue result = new CErrorValue();
		try{
			azureLogger.debug("AzureDeInit is called");
			result.ErrorId = azureLibrary.DeInit();
			azureLogger.debug("AzureDeInit is Ended" + result.ErrorId);
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "AzureDeInit" + ".", ex);
			result.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * The library writes the new handle into the StringBuilder. The handle is copied into
	 * result.objHandle only when the code is NOERROR, so on failure objHandle keeps whatever
	 * CCreateFnValue started with. CreateCachedObject reuses this method unchanged.
	 */
	public CCreateFnValue CreateObject(String szObjName)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("CreateObject is called. The objName is:" + szObjName);
		}
		CCreateFnValue result = new CCreateFnValue();
		try{
			StringBuilder objHandle = new StringBuilder();
			result.errorValue.ErrorId  = azureLibrary.CreateObject(szObjName,objHandle);
			if(result.errorValue.ErrorId == ERRORID.NOERROR)
			{
				result.objHandle = objHandle.toString();
			}
			azureLogger.debug("CreateObject is Ended. the return value is:" + result);
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "CreateObject" + ".", ex);
			result.errorValue.ErrorId  =ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
		
	}
	
    /**
     * Sends a data chunk to a handle obtained from CreateObject or OpenObject. The size is passed
     * through as given and is not compared with szData.length here.
     */
    public CErrorValue WriteObject(String objHandle, byte[] szData, long size)
	{
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("objHandle:" + objHandle + " size:" + size);
		}
		CErrorValue result = new CErrorValue();
    	try{
    		azureLogger.debug("WriteObject is called");
    		result.ErrorId = azureLibrary.WriteObject(objHandle, szData, size);
    		azureLogger.debug("WriteObject is ended");
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "WriteObject" + ".", ex);
    		result.ErrorId = ERRORID.UNKNOWN_ERROR;
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * The value is written to the debug log in full, next to the handle and key.
	 */
	public CErrorValue SetObjectMetaData(String objHandle, String key, String value)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("objHandle="+ objHandle + ", key=" + key + ", value=" +value);
		}
		CErrorValue result = new  CErrorValue();
		try{
			
			result.ErrorId = azureLibrary.SetObjectMetaData(objHandle, key, value);
			azureLogger.debug("Return Error" + result.ErrorId);
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "SetObjectMetaData" + ".", ex);
			result.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * Forwards the handle unchanged. Exceptions become UNKNOWN_ERROR, like in the other wrappers.
	 */
	public CErrorValue CloseObject(String objHandle)
	{
		
		CErrorValue result = new CErrorValue();
		try{
			azureLogger.debug("CloseObject is called. objHandle="+ objHandle);
			result.ErrorId = azureLibrary.CloseObject(objHandle);
			azureLogger.debug("CloseOjbect is ended");
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "CloseObject" + ".", ex);
			result.ErrorId = ERRORID.UNKNOWN_ERROR;		
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * Follows the same out-handle pattern as CreateObject: the StringBuilder is filled by the
	 * library and copied only on NOERROR.
	 */
	public CCreateFnValue OpenObject(String objName)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("OpenObject is called, objName:" + objName);
		}
		CCreateFnValue result = new CCreateFnValue();
		try{
			StringBuilder objHandle = new StringBuilder();
			result.errorValue.ErrorId = azureLibrary.OpenObject(objName, objHandle);
			if(result.errorValue.ErrorId == ERRORID.NOERROR)
			{
				result.objHandle = objHandle.toString();
			}
			if(azureLogger.isDebugEnabled())
			{
				azureLogger.debug("OpenObject is ended, return objHandle:" + result.objHandle);
			}
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "OpenObject"+".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	
	
	/**
	 * The buffer size goes in through a CARefObject, and whatever the library leaves in argvalue
	 * becomes sizeRead, even when the code is an error. For example, bufsize 4096 with 1000 bytes
	 * left in the holder gives sizeRead 1000. A null buffer skips the library call entirely, and
	 * the result is returned as constructed.
	 */
	public CReadObjectFnValue ReadObject(String objHandle, byte[] szBuf, long bufsize,long offset)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("ReadObject is called objHandle is:" + objHandle + " size is:" + bufsize);
		}		
		CReadObjectFnValue result = new CReadObjectFnValue();
		
		try{
			if(szBuf!=null)
			{
				CARefObject<Long> refLong=new CARefObject<Long>(bufsize);
				result.errorValue.ErrorId =azureLibrary.ReadObject(objHandle, szBuf, offset, refLong);
				result.sizeRead = refLong.argvalue;
				if(azureLogger.isDebugEnabled())
				{
					azureLogger.debug("ReadObject is ended, sizeRead is:" + result.sizeRead);
				}
			}
			else
			{
				azureLogger.debug("ReadObject is called " + " Buffer is Coming Null.");
			}	
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "ReadObject"+".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	
	
	
	/**
	 * The library fills a JMetaDataList. That list is then copied into a CPluginMetaData array
	 * holding one element per map entry, and result.values is set only when both the fetch and the
	 * copy return NOERROR. For example, three stored properties produce an array of three
	 * name/value pairs in the map's iteration order.
	 */
	public CGObjectMetaDataFnValue GetObjectMetaData(String objHandle)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetObjectMetaData is called, objHandle is:" + objHandle);
		}
		CGObjectMetaDataFnValue result = new CGObjectMetaDataFnValue();
		try{
			JMetaDataList mdatalist=new JMetaDataList();
			
			result.errorValue.ErrorId = azureLibrary.GetObjectMetaData(objHandle, mdatalist);
			if(result.errorValue.ErrorId == ERRORID.NOERROR)
			{
				
				// The converter assigns fields on elements that already exist rather than creating
				// them, so every slot must be filled first. An empty slot would make it fail with
				// a NullPointerException, which it catches and reports as UNKNOWN_ERROR.
				CPluginMetaData[] jniData = new CPluginMetaData[mdatalist.metaDataList.size()];
				for(int i=0;i<mdatalist.metaDataList.size();i++)
					jniData[i] = new CPluginMetaData();
				result.errorValue.ErrorId = convertJavaObjectToJniJNIMDataObject(mdatalist,	jniData);	
				if(result.errorValue.ErrorId == ERRORID.NOERROR)
				{
					result.values = jniData;
				}
			}
			if(azureLogger.isDebugEnabled())
			{
				azureLogger.debug("GetObjectMetaData is ended, returnValue is:" + result);
			}
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "GetObjectMetaData"+".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * Fetches one named value through a CObjectPropertyValue holder. result.value is copied from
	 * the holder whatever code the library returned.
	 */
	public CGetObjectMetaData GetObjectMetaData(String objHandle, String pKey)
	{
		
		if (azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetObjectMetaData is called, objHandle="+ objHandle+", metaDataName="+pKey);
		}
		
		CGetObjectMetaData result = new CGetObjectMetaData();
		try{
			CObjectPropertyValue value = new CObjectPropertyValue();
			result.errorValue.ErrorId = azureLibrary.GetObjectMetaData(objHandle, pKey, value);
			result.value = value.getValue();
			if(azureLogger.isDebugEnabled())
			{
				azureLogger.debug("GetObjectMetaData is ended.");
			}
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "GetObjectMetaData"+".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * Only this method in the class passes the name through CAAzureUtils.StringConversionforAzure
	 * before the library call. The other name-based methods, including DeleteCachedObjectByName,
	 * forward the name as given.
	 */
	public CErrorValue DeleteObjectByName(String objName)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("DeleteObjectByName is called, objName=" + objName);		
		}
		CErrorValue result = new CErrorValue();
		try{
			objName = CAAzureUtils.StringConversionforAzure(objName);
			result.ErrorId = azureLibrary.DeleteObject(objName);
			if(azureLogger.isDebugEnabled())
			{
				azureLogger.debug("DeleteObjectByName is ended.");
			}
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "DeleteObjectByName"+".", ex);
			result.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	
    /**
     * The debug line prints the array reference (type and hash), not the handles it contains. All
     * handles go to the library in a single call.
     */
    public  CErrorValue DeleteObjectByHandle(String[] objHandleList)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("DeleteObjectByHandle is called, objHandles="+ objHandleList);
		}
		CErrorValue result = new CErrorValue();
    	try{
    	
    		result.ErrorId =azureLibrary.DeleteObjectByHandle(objHandleList);
    	
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "DeleteObjectByHandle" + ".", ex);
    		result.ErrorId = ERRORID.UNKNOWN_ERROR;
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * Single-handle form of the delete; it returns the library's code directly.
	 */
	public CErrorValue DeleteObjectByHandle(String objHandle)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("DeleteObjectByHandle is called, objHandle="+ objHandle);
		}
		CErrorValue result = new CErrorValue();
    	try{
    		result.ErrorId =azureLibrary.DeleteObjectByHandle(objHandle);
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "DeleteObjectByHandle" + ".", ex);
    		result.ErrorId = ERRORID.UNKNOWN_ERROR;
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * Forwards the name unchanged to the library's cached-object delete.
	 */
	public CErrorValue DeleteCachedObjectByName(String objName)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("DeleteCachedObjectByName is called, objName="+ objName);
		}
		CErrorValue result = new CErrorValue();
    	try{
    		result.ErrorId = azureLibrary.DeleteCachedObjectByName(objName);
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "DeleteCachedObjectByName" + ".", ex);
    		result.ErrorId = ERRORID.UNKNOWN_ERROR;
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * The library fills a TreeMap from file name to that file's metadata. Because a TreeMap
	 * iterates in ascending key order, result.metaDat comes out sorted by name. For example,
	 * {"b.dat": 2 properties, "a.dat": 1} gives metaDat[0] = a.dat with one entry and metaDat[1] =
	 * b.dat with two. An empty map leaves result.metaDat as constructed.
	 */
	public CRetGetSubMetaDataList GetObjectSubList(String objName)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetObjectSubList is called, objName="+ objName);
		}
		CRetGetSubMetaDataList result = new CRetGetSubMetaDataList();
    	try{
    		TreeMap<String, JMetaDataList> metaDat = new TreeMap<String, JMetaDataList>();
    		result.errorValue.ErrorId = azureLibrary.GetObjectSubList(objName,metaDat);
    		if(result.errorValue.ErrorId == ERRORID.NOERROR)
    		{
    			if(metaDat.size()>0)
    			{
    				result.metaDat = new CObjectSubListElement[metaDat.size()];
    				// Each element is created before the loop because the loop below only assigns
    				// its fields.
    				for(int i = 0 ;i < metaDat.size();i++)
    					result.metaDat[i] = new CObjectSubListElement();
    				// A separate counter is needed because the entry set has no index; it places
    				// each entry at the next array position in key order.
    				int i = 0;
    				for(Map.Entry<String, JMetaDataList> s : metaDat.entrySet()) 
    				{
    				    	result.metaDat[i].szFileName = s.getKey();
    				    	result.metaDat[i].metaDat = new CPluginMetaData[s.getValue().metaDataList.size()];
    				    	for(int j=0;j<s.getValue().metaDataList.size();j++)
    				    		result.metaDat[i].metaDat[j] = new CPluginMetaData();
    				    	
    				    	// The converter's return code is not checked, so a failed copy for one
    				    	// file leaves ErrorId at NOERROR and that file's pairs partly or
    				    	// wholly unset.
    				    	convertJavaObjectToJniJNIMDataObjectString(s.getValue(),result.metaDat[i].metaDat);
    				    	i++;
    				}
    			}
    		}
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "GetObjectSubList" + ".", ex);
    		result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * Metadata is optional. With jniData null, metaData stays null and the library receives null.
	 * A conversion error stops before the library call. On the null path the call happens only if
	 * result.ErrorId already equals NOERROR, which depends on the value CErrorValue starts with.
	 */
	public CErrorValue UpdateCachedObjectByName(String objName, byte[] szData, long size, CPluginMetaData[] jniData)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("UpdateCachedObjectByName is called, objName="+ objName+", size="+size+", metaData="+ jniData);
		}
		CErrorValue result = new CErrorValue();
		try{
			JMetaDataList metaData = null;
			if(jniData!=null)
			{
				metaData = new JMetaDataList();
				result.ErrorId = convertJNIMDataObjecttoJava(jniData, metaData);
			}
			if(result.ErrorId==ERRORID.NOERROR)
				result.ErrorId = azureLibrary.UpdateCachedObjectByName(objName, szData, size, metaData);
    									   			
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "UpdateCachedObjectByName" + ".", ex);
			result.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	/**
	 * Copies each element's szPropertyName and val.szProperty into mdatalist.metaDataList with
	 * put. A repeated name therefore keeps only its last value: [("a","1"), ("a","2")] yields
	 * {"a":"2"}. An empty array returns NOERROR and leaves the map unchanged. A null argument ends
	 * in an error code rather than an exception.
	 */
	private ERRORID convertJNIMDataObjecttoJava(CPluginMetaData[] jniData, JMetaDataList mdatalist)
	{
		ERRORID result = ERRORID.NOERROR;

		try {
			if (jniData!=null)
				azureLogger.debug("Length "+ jniData.length);
			else azureLogger.debug("jniData is null");
			if (jniData == null || mdatalist == null)
		    {
				result = ERRORID.INVLAID_ARGUMENTS;
		    }
			for (int i = 0; i < jniData.length; i++) {
				if(azureLogger.isDebugEnabled())
			    	azureLogger.debug("Property" + jniData[i].szPropertyName + "Value "+ jniData[i].val.szProperty);
				mdatalist.metaDataList.put(jniData[i].szPropertyName,
						   		jniData[i].val.szProperty );
				
			}
			
		} catch (Throwable ex) {
			azureLogger.error("Error occurred in " + "convertJNIMDataObjecttoJava" + ".", ex);
			result = ERRORID.UNKNOWN_ERROR;
		}

		return result;
	}
	/**
	 * Copies the map's entries, in iteration order, into jniData positions 0, 1, 2 and so on,
	 * storing each value through toString. jniData must already hold at least as many non-null
	 * elements as the map has entries. Otherwise the index or field access throws, and the catch
	 * reports UNKNOWN_ERROR after the earlier positions have been written.
	 */
	private ERRORID convertJavaObjectToJniJNIMDataObjectString(JMetaDataList mdatalist,	CPluginMetaData[] jniData) {
		ERRORID result = ERRORID.NOERROR;
		int j = 0;
		try {
			if (mdatalist == null || jniData == null ) {
					azureLogger.debug("Invalid Handle ");
					result = ERRORID.INVLAID_ARGUMENTS;
			}
			for(Map.Entry<String,String> s :mdatalist.metaDataList.entrySet())
			{
				jniData[j].szPropertyName = s.getKey();
				jniData[j].val.szProperty =s.getValue().toString();
				if(azureLogger.isDebugEnabled())
				{
					azureLogger.debug("Property name" + jniData[j].szPropertyName + "Value "+ jniData[j].val.szProperty);
				}
				j++;
			}
			
		} catch (Throwable ex) {
			azureLogger.error("Error occurred in " + "convertJavaObjectToJniJNIMDataObjectString" + ".", ex);
			result = ERRORID.UNKNOWN_ERROR;
		}

		return result;
	}
	/**
	 * Same copy as the String variant, but it assigns the value directly without toString.
	 * GetObjectMetaData and both ReadObjectBy methods use this form and pre-fill the array with
	 * exactly one element per entry.
	 */
	private ERRORID convertJavaObjectToJniJNIMDataObject(JMetaDataList mdatalist,	CPluginMetaData[] jniData) {
		ERRORID result = ERRORID.NOERROR;
		try {
			if (mdatalist == null || jniData == null ) {
					azureLogger.debug("Invalid Handle ");
					result = ERRORID.INVLAID_ARGUMENTS;
			}
			int j = 0;
			for(Map.Entry<String,String> s :mdatalist.metaDataList.entrySet())
			{
				jniData[j].szPropertyName = s.getKey();
				jniData[j].val.szProperty = s.getValue();
				if(azureLogger.isDebugEnabled())
				{
					azureLogger.debug("Property name="+ jniData[j].szPropertyName + " Value=" + jniData[j].val.szProperty);
				}
				j++;
			}
		} catch (Throwable ex) {
			azureLogger.error("Error occurred in " + "convertJavaObjectToJniJNIMDataObject" + ".", ex);
			result = ERRORID.UNKNOWN_ERROR;
		}

		return result;
	}
    /**
     * Same flow as UpdateCachedObjectByName, but the old handle is also passed to the library so
     * it can identify the cached object being replaced.
     */
    public CErrorValue UpdateCachedObjectByHandle(String oldObjHandle, String objName, byte[] szData, long size, CPluginMetaData[] jniData)
	{
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("UpdateCachedObjectByHandle is called, objName="+ objName+", size="+size+", metaData="+ jniData);
		}
		CErrorValue result = new CErrorValue();
		try{
			JMetaDataList metaData = null;
			if(jniData!=null)
			{
				metaData = new JMetaDataList();
				result.ErrorId = convertJNIMDataObjecttoJava(jniData, metaData);
			}
			if(result.ErrorId==ERRORID.NOERROR)
				result.ErrorId = azureLibrary.UpdateCachedObjectByHandle(oldObjHandle, objName, szData, size, metaData);
    									   			
		}catch (Throwable ex) {
			azureLogger.error("Error occurred in " + "UpdateCachedObjectByHandle" + ".", ex);
			result.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * Delegates to CreateObject, so handle copying, error mapping and exception handling are
	 * identical. The return code is simply logged a second time here.
	 */
	public CCreateFnValue CreateCachedObject(String objName)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("CreateCachedObject is called, objName="+ objName);
		}
		CCreateFnValue result = CreateObject(objName);
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	

	/**
	 * Converts optional metadata, then asks the library to write the whole buffer under objName.
	 * The handle the library writes into the StringBuilder is returned only on NOERROR.
	 */
	public CWObjectHandleFnValue WriteCachedObject(String objName, byte[] szData, long size, CPluginMetaData[] jniData)
	{
		
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("WriteCachedObject is called, objName="+ objName+", size="+size+", metaData="+ jniData);
		}
		CWObjectHandleFnValue result = new CWObjectHandleFnValue();
		try{
			JMetaDataList metaData = null;
			StringBuilder objHandle = new StringBuilder();
			if(jniData!=null)
			{
				metaData = new JMetaDataList();
				result.errorValue.ErrorId = convertJNIMDataObjecttoJava(jniData, metaData);
			}
			if(result.errorValue.ErrorId == ERRORID.NOERROR)
			{
				result.errorValue.ErrorId =azureLibrary.WriteCachedObject(objName, szData, size,metaData, objHandle);
				if(result.errorValue.ErrorId == ERRORID.NOERROR)
					result.objHandle = objHandle.toString();
			}
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "WriteCachedObject" + ".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * The holder starts at false and is copied into result.isExist whatever code comes back. If
	 * the library fails without touching it, the caller sees false together with the error.
	 */
	public CIsObjectExistFnValue IsObjectExist(String objName)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("IsObjectExist is called, objName="+ objName);
		}
		CIsObjectExistFnValue result = new CIsObjectExistFnValue();
		try{
			azureLogger.debug("Object Name "+ objName);
			CARefObject<Boolean> isExist = new CARefObject<Boolean>(false);
			result.errorValue.ErrorId = azureLibrary.IsObjectExist(objName,isExist);
			result.isExist =isExist.argvalue;
			azureLogger.debug("IsObjectExist return Value"+isExist.argvalue);
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "IsObjectExist" + ".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	
	
    /**
     * Convenience form that calls the flagged overload with flag 0.
     */
    public CWObjectHandleFnValue WriteObject(String objName, byte[] szData, long size, CPluginMetaData[] jniData)
	{
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("WriteObject is called, objName:" + objName + " size:" + size + " metaData:" + jniData);
		}
    	return WriteObject(objName, szData, size, jniData,0L);
	
	}
    
    /**
     * Writes a complete object with optional metadata and returns its new handle on success. The
     * flag and a fixed false are passed straight to the library.
     */
    public CWObjectHandleFnValue WriteObject(String objName, byte[] szData, long size, CPluginMetaData[] jniData,long flag) {
    	if(azureLogger.isDebugEnabled())
		{
			// MessageFormat formats the numeric arguments with locale grouping, so in an English
			// locale a size of 1048576 appears as 1,048,576. The array argument prints as a
			// reference, not as its contents.
			azureLogger.debug(	MessageFormat.format("WriteObject is called, objName:{0} size:{1} metaData:{2} flag:{3}", objName, size, jniData, flag)
								);
		}
    	
		CWObjectHandleFnValue result = new CWObjectHandleFnValue();
		try{
			JMetaDataList metaData = null;
			StringBuilder objHandle = new StringBuilder();
			if(jniData!=null)
			{
				metaData = new JMetaDataList();
				result.errorValue.ErrorId = convertJNIMDataObjecttoJava(jniData, metaData);
			}
			else azureLogger.debug("Property not set");
			if(result.errorValue.ErrorId == ERRORID.NOERROR)
			{
				result.errorValue.ErrorId =azureLibrary.WriteObject(objName, szData, size,metaData, objHandle, flag,false);
				if(result.errorValue.ErrorId == ERRORID.NOERROR)
					result.objHandle = objHandle.toString();
			}
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "WriteObject" + ".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	
	/**
	 * The holder starts at the requested size, and the library replaces it with the bytes actually
	 * read. metaDataNameList is passed on to select which properties the library collects into
	 * metaData. On success with an empty map, result.values is left as constructed.
	 */
	public CRObjectByNameFnValue ReadObjectByName(String objName, byte[] szData, long offset, long size, String[] metaDataNameList)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("ReadObjectByName is called, objName:" + objName + ", offset=" + offset + " size:" + size + " metaData:" + metaDataNameList);
		}
		CRObjectByNameFnValue result = new CRObjectByNameFnValue();
		try{
			JMetaDataList metaData = new JMetaDataList();
			CARefObject<Long> out = new CARefObject<Long>(size);
			result.errorValue.ErrorId = azureLibrary.ReadObjectByName(objName, szData, offset, out, metaDataNameList, metaData);
			if(result.errorValue.ErrorId  == ERRORID.NOERROR)
			{
				result.bytesRead = out.argvalue;
				
				if (metaData.metaDataList.size()>0)
				{
					CPluginMetaData[] jniData = new CPluginMetaData[metaData.metaDataList.size()];
					for(int i=0;i<metaData.metaDataList.size();i++)
						jniData[i] = new CPluginMetaData();
					result.errorValue.ErrorId = convertJavaObjectToJniJNIMDataObject(metaData, jniData);
					if (result.errorValue.ErrorId == ERRORID.NOERROR)
						result.values = jniData;
				}
				else
					azureLogger.debug("No meta data for this object" + objName);
					
			}
			else 
				azureLogger.error("Read Object by Name is failed " + result.errorValue.ErrorId);
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "ReadObjectByName" + ".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;

	}
	
    /**
     * Differs from ReadObjectByName in that conversion runs even when the map is empty. A
     * successful read with no properties therefore returns a zero-length values array rather than
     * leaving values untouched.
     */
    public CRObjectByNameFnValue ReadObjectByHandle(String objHandle, byte[] szData, long offset, long size, String[] metaDataNameList)
	{
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("ReadObjectByHandle is called, objName:" + objHandle + ", offset=" + offset + " size:" + size + " metaData:" + metaDataNameList);
		}
    	CRObjectByNameFnValue result = new CRObjectByNameFnValue();
    	try{
			JMetaDataList metaData = new JMetaDataList();
			CARefObject<Long> out = new CARefObject<Long>(size);
			result.errorValue.ErrorId = azureLibrary.ReadObjectByHandle(objHandle, szData, offset, out, metaDataNameList, metaData);
			if(result.errorValue.ErrorId  == ERRORID.NOERROR)
			{
				result.bytesRead = out.argvalue;
				CPluginMetaData[] jniData = new CPluginMetaData[metaData.metaDataList.size()];
				for(int i=0;i<metaData.metaDataList.size();i++)
					jniData[i] = new CPluginMetaData();
				result.errorValue.ErrorId = convertJavaObjectToJniJNIMDataObject(metaData, jniData);
				if(result.errorValue.ErrorId == ERRORID.NOERROR)
					result.values = jniData;
			}
			else 	
				azureLogger.error("Read Object by Name is failed " + result.errorValue.ErrorId);
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "ReadObjectByHandle" + ".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	
	

	/**
	 * Forwards to the library's connectivity check and returns its code.
	 */
	public CErrorValue CheckConnectivity()
	{
		
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("CheckConnectivity is called.");
		}
		CErrorValue result = new CErrorValue();
    	try{
    		
    		result.ErrorId =azureLibrary.CheckConnectivity();
    		
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "CheckConnectivity" + ".", ex);
    		result.ErrorId = ERRORID.UNKNOWN_ERROR;
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.ErrorId.name());
		}
		return result;
		
	}
	

	/**
	 * No library call is made. The result carries only what CGDefaultObjSizeRangeValue's
	 * constructor sets.
	 */
	public CGDefaultObjSizeRangeValue GetDefaultObjectSizeRange()
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetDefaultObjectSizeRange is called.");
		}
		CGDefaultObjSizeRangeValue result = new CGDefaultObjSizeRangeValue();
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	


	/**
	 * Convenience form that calls the flagged overload with updateFlag 0.
	 */
	public CCreateFnValue UpdateObject(String oldObjHandle, String objName, byte[] szData,long size,CPluginMetaData[] jniData) {
		
		if(azureLogger.isDebugEnabled()){
			azureLogger.debug("UpdateObject is called, oldObjHandle="+ oldObjHandle +", objName="+ objName+", size="+ size+", metadata="+ jniData);
		}
		return UpdateObject(oldObjHandle, objName, szData, size, jniData,0L);
	}
	/**
	 * Converts optional metadata and replaces the object behind oldObjHandle. The library writes
	 * the replacement's handle into szNewObjectHandle, which becomes result.objHandle only on
	 * NOERROR. A failure is logged at debug level only.
	 */
	public CCreateFnValue UpdateObject(String oldObjHandle, String objName, byte[] szData,long size,CPluginMetaData[] jniData,long updateFlag)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("UpdateObject is called, oldObjHandle="+ oldObjHandle +", objName="+ objName+", size="+ size+", metadata="+ jniData+", flag="+updateFlag);
		}
		CCreateFnValue result = new CCreateFnValue();
		try{
			JMetaDataList metaData = null;
			StringBuilder szNewObjectHandle =new StringBuilder();
			if(jniData!=null)
			{
				metaData = new JMetaDataList();
				result.errorValue.ErrorId = convertJNIMDataObjecttoJava(jniData, metaData);
			}
			if(result.errorValue.ErrorId == ERRORID.NOERROR)
			{
				result.errorValue.ErrorId = azureLibrary.UpdateObject(oldObjHandle, objName, szData, size, metaData,szNewObjectHandle,updateFlag);
				if (result.errorValue.ErrorId == ERRORID.NOERROR)
				{
					result.objHandle = szNewObjectHandle.toString();
					azureLogger.debug(" Update Object succeded " + result.objHandle);
				}
				else 
					azureLogger.debug("Update Object Failed" + result.errorValue.ErrorId );
			}
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "UpdateObject" + ".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	/**
	 * The holder starts at 0, and result.size is set only on NOERROR. The size is logged at info
	 * level, unlike the debug logging in the other methods.
	 */
	public CGetAccountSizeValue GetAllObjectsSize()
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetAllObjectsSize is called.");
		}
		CGetAccountSizeValue result = new CGetAccountSizeValue();
		try{
			CARefObject<Long> out = new CARefObject<Long>(0L);
			result.errorValue.ErrorId = azureLibrary.GetAllObjectsSize(out);
			if(result.errorValue.ErrorId  == ERRORID.NOERROR)
			{
				azureLogger.info("Account size" + out.argvalue);
				result.size = out.argvalue;
				
			}
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in " + "GetAllObjectsSize" + ".", ex);
			result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}

	/**
	 * The library writes the name into the StringBuilder, which is copied only on success.
	 */
	public CUniqueAccountValue GetUniqueAccountName()
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetUniqueAccountName is called.");
		}
		
		CUniqueAccountValue result = new CUniqueAccountValue();
    	try{
    		StringBuilder szName=new StringBuilder();
    		result.errorValue.ErrorId = azureLibrary.GetUniqueAccountName(szName);
    		if(result.errorValue.ErrorId == ERRORID.NOERROR)
    			result.accountName =szName.toString();  		
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "GetUniqueAccountName" + ".", ex);
    		result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
		
	}
	
	/**
	 * Reuses CUniqueAccountValue, so the owner name is returned in the accountName field.
	 */
	public CUniqueAccountValue GetOwnerName()
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetOwnerName is called.");
		}
		
		CUniqueAccountValue result = new CUniqueAccountValue();
    	try{
    		StringBuilder szName=new StringBuilder();
    		result.errorValue.ErrorId = azureLibrary.GetOwnerName(szName);
    		if(result.errorValue.ErrorId == ERRORID.NOERROR)
    			result.accountName =szName.toString();  		
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "GetOwnerName" + ".", ex);
    		result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	}
	

	
	/**
	 * Containers are copied from the holder whatever code comes back. The holder starts null, so a
	 * failure without output gives a null array.
	 */
	public CAListContainers GetListContainers()
	{
		
		CAListContainers containers = new CAListContainers();
		try{
			CARefObject<CAAzureContainer[]> out= new CARefObject<CAAzureContainer[]>(null);
			containers.errorValue.ErrorId = azureLibrary.ListContainers(out);
			containers.containers = out.argvalue;
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in "+ "GetListContainers" + ".", ex);
			containers.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + containers.errorValue.ErrorId.name());
		}
		return containers;
	}
	
	
	
	/**
	 * Maps the library's bucket codes onto isExist. BUCKET_EXISTED sets isExist true but leaves
	 * that code as the error, so callers must treat it as success. BUCKET_NOT_EXISTED becomes
	 * NOERROR with false. INVALID_BUKET_NAME is kept with false. Any other code passes through
	 * with isExist as constructed.
	 */
	public CIsObjectExistFnValue IsValidContainer(String containerName)
	{
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("IsValidContainer is called, containerName="+ containerName);
		}
		CIsObjectExistFnValue isValidContainer = new  CIsObjectExistFnValue();
		try{
			isValidContainer.errorValue.ErrorId = azureLibrary.IsValidContainer(containerName);
			if(isValidContainer.errorValue.ErrorId == ERRORID.BUCKET_EXISTED)
			{
				azureLogger.debug("Isvalid Container existed with the same account" + isValidContainer.errorValue.ErrorId);
				isValidContainer.isExist = true;
			}
			else if(isValidContainer.errorValue.ErrorId == ERRORID.BUCKET_NOT_EXISTED)
			{
				azureLogger.debug("Isvalid Container is noy existed with the account" + isValidContainer.errorValue.ErrorId);
				isValidContainer.isExist =false;
				isValidContainer.errorValue.ErrorId = ERRORID.NOERROR;
			}
			else if(isValidContainer.errorValue.ErrorId == ERRORID.INVALID_BUKET_NAME)
			{
				azureLogger.debug("Isvalid Container is invalid buket name" +isValidContainer.errorValue.ErrorId);
				isValidContainer.isExist = false;
				isValidContainer.errorValue.ErrorId = ERRORID.INVALID_BUKET_NAME;
			}
					
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in "+ "IsValidContainer" + ".", ex);
			isValidContainer.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + isValidContainer.errorValue.ErrorId.name());
		}
		return isValidContainer;
	}
	

    /**
     * Both configuration strings go to the library in one call. The holder starts at false, and
     * its value is copied whatever code comes back.
     */
    public CIsObjectExistFnValue IsSameAccount(String szOldConfig,String szNewConfig)
	{
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("IsSameAccount is called");
		}
    	
    	CIsObjectExistFnValue returnValue = new  CIsObjectExistFnValue();
		try{
			CARefObject<Boolean> isExist = new CARefObject<Boolean>(false);
			
			ERRORID err = azureLibrary.IsSameAccount(szOldConfig, szNewConfig, isExist);
			returnValue.errorValue.ErrorId = err;
			returnValue.isExist =isExist.argvalue;
		}catch(Throwable ex)
		{
			azureLogger.error("Error occurred in "+ "IsSameAccount" + ".", ex);
			returnValue.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
		}
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + returnValue.errorValue.ErrorId.name());
		}
		return returnValue;
	}
    
    /**
     * Not wrapped in try/catch, so any exception from the library reaches the caller. The
     * library's value is returned unchanged.
     */
    public long GetObjectActualSize(long flag,long size) 
    {
    	long returnValue = 0;
    	
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetObjectActualSize is called, flag="+flag+", size="+size);
		}
    	returnValue = azureLibrary.GetObjectActualSize(flag, size);
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + returnValue);
		}
		return returnValue;	
    }
    
    /**
     * Besides mapping exceptions to UNKNOWN_ERROR, this also copies the exception message into
     * ErrorMsg. The regions list is copied from the holder whatever code comes back.
     */
    public CAListRegions GetRegions()
	{
    	
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetRegions is called.");
		}
		CAListRegions result = new CAListRegions();
    	try{
    		
    		CARefObject<String[]> out= new CARefObject<String[]>(null);
			result.errorValue.ErrorId = azureLibrary.GetRegions(out);
			result.regionsList = out.argvalue;
			
    		
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "GetRegions" + ".", ex);
    		result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
    		result.errorValue.ErrorMsg = ex.getMessage();
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	} 
	
    
    /**
     * The container name is returned in the accountName field of CUniqueAccountValue and is
     * included in the final debug line.
     */
    public CUniqueAccountValue GetContainerName()
	{
    	
    	
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetContainerName is called.");
		}
		
		CUniqueAccountValue result = new CUniqueAccountValue();
    	try{
    		StringBuilder szName = new StringBuilder();
    		result.errorValue.ErrorId = azureLibrary.GetContainerName(szName);
    		if(result.errorValue.ErrorId == ERRORID.NOERROR)
    			result.accountName =szName.toString();  		
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "GetContainerName" + ".", ex);
    		result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name() + " | " + result.getAccountName());
		}
		return result;
    	
    	
	}
    
    /**
     * Same holder pattern as GetListContainers, but the exception message is also stored in
     * ErrorMsg.
     */
    public CAListContainers GetArchiveSet()
	{
    	
    	
		if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("GetArchiveSet is called.");
		}
		
		CAListContainers result = new CAListContainers();
    	try{
    		
    		CARefObject<CAAzureContainer[]> out =new CARefObject<CAAzureContainer[]>(null);
    		result.errorValue.ErrorId = azureLibrary.GetArchiveSet(out);
    		result.containers = out.argvalue;
    		
    	}catch(Throwable ex)
    	{
    		azureLogger.error("Error occurred in " + "GetArchiveSet" + ".", ex);
    		result.errorValue.ErrorId = ERRORID.UNKNOWN_ERROR;
    		result.errorValue.ErrorMsg = ex.getMessage();
    	}
    	if(azureLogger.isDebugEnabled())
		{
			azureLogger.debug("The return value is:" + result.errorValue.ErrorId.name());
		}
		return result;
	} 
    
    /**
     * Not wrapped in try/catch. The library returns a whole CErrorValue, and the key is taken from
     * the holder regardless of that value. The password is passed on but is not written to the
     * debug line that logs the arguments.
     */
    public CString getStorageKey(String userName, String password)
    {
    	azureLogger.debug("getStorageKey is called. userName: " + userName);
    	CString retVal = new CString();
    	CARefObject<String> key = new CARefObject<String>(null);
		retVal.errorValue = azureLibrary.getStorageKey(userName, password, key);
		retVal.value = key.argvalue;
		azureLogger.debug("getStorageKey() return: " + retVal);
    	
    	return retVal;	
    }
	

	/**
	 * The holder is declared raw, so its value is cast to Integer. retInt.value is set only when
	 * the library stored a non-null count, so it otherwise keeps CInt's default. Exceptions
	 * propagate to the caller.
	 */
	public CInt consumeLicense(String userName, String serverName, int frequency)
	{
		azureLogger.debug("consumeLicense is called.");
		azureLogger.debug("[consumeLicense]Parameter is :" + userName + " | " + serverName + " | " + frequency);
		CInt retInt = new CInt();
		CARefObject consumedLicenseCountRef = new CARefObject<Integer>(null);
		retInt.errorValue = azureLibrary.consumeLicense(userName, serverName, frequency, consumedLicenseCountRef);
		if(consumedLicenseCountRef.argvalue != null)
			retInt.value = (Integer)consumedLicenseCountRef.argvalue;
		
		azureLogger.debug("consumeLicense() return: " + retInt);
		
		return retInt;
	}
	/**
	 * The key is read from the holder, which starts null, whatever error value comes back. No
	 * exception handling is done here.
	 */
	public CString updateStorageKey()
	{
		azureLogger.debug("updateGeminareStorageKey() is called");
		CString retVal = new CString();
		CARefObject<String> keyRef = new CARefObject<String>(null);
		retVal.errorValue = azureLibrary.updateStorageKey(keyRef);
		retVal.value = keyRef.argvalue;
		azureLogger.debug("updateGeminareStorageKey() return: " + retVal);
		
		return retVal;
	}
	/**
	 * Same null-guarded pattern as consumeLicense: value is set only if the library left a
	 * non-null Integer in the holder.
	 */
	public CInt canBackup()
	{
		azureLogger.debug("canBackup() is called");
		CInt retVal = new CInt();
		CARefObject canBackupRef = new CARefObject<Integer>(null);
		retVal.errorValue = azureLibrary.canBackup(canBackupRef);
		if(canBackupRef.argvalue != null)
			retVal.value = (Integer)canBackupRef.argvalue;
		
		azureLogger.debug("canBackup() return: " + retVal);
		
		return retVal;
	}
	/**
	 * The array is copied from the holder as is, so it stays null if the library does not set it.
	 */
	public CArrayOfString getServerNameList()
	{
		azureLogger.debug("getServerNameList() is called");
		CArrayOfString retVal = new CArrayOfString();
		CARefObject<String[]> serverNameListRef = new CARefObject<String[]>(null);
		retVal.errorValue = azureLibrary.getServerNameList(serverNameListRef);
		retVal.arrayOfString = serverNameListRef.argvalue;
		azureLogger.debug("getServerNameList() return:" + retVal.toString());
		
		return retVal;
	}
	/**
	 * Returns the URL the library places in the holder together with the library's error value.
	 */
	public CString getGeminarePortalURL()
	{
		azureLogger.debug("getGeminarePortalURL() is called");
		CString retVal = new CString();
		CARefObject<String> urlRef = new CARefObject<String>(null);
		retVal.errorValue = azureLibrary.getGeminarePortalURL(urlRef);
		retVal.value = urlRef.argvalue;
		
		azureLogger.debug("getGeminarePortalURL() return: " + retVal);
		
		return retVal;
	}
	/**
	 * Returns the library's CErrorValue object directly rather than building a new one.
	 */
	public CErrorValue addJobInfo(
			long startTime,
			long endTime,
			long jobNumber,
			long jobType,
			long status,
			long sizeUploadedInByte
			)
	{
		// The {n,time} and {n,date} elements format the long values as milliseconds since the
		// epoch. The "#" number pattern prints the other fields without grouping, so 1234567
		// appears as 1234567.
		azureLogger.debug(	MessageFormat.format("AddJobInfo is called, [startTime: {0,time} on {0,date}" +
													"| endTime: {1,time} on {1,date}" +
													"| jobNumber:{2, number, #}" +
													"| jobType:{3, number, #}" +
													"| status:{4, number, #}" +
													"| sizeUploadInByte:{5, number, #}]", startTime, endTime, jobNumber, jobType, status, sizeUploadedInByte
														)
							);
		CErrorValue retVal = azureLibrary.addJobInfo(startTime, endTime, jobNumber, jobType, status, sizeUploadedInByte);
		azureLogger.debug("addJobInfo() return: [errorValue: " + retVal.getErrorID() + "|"+retVal.getErrorMsg() );
		return retVal;
	}
	/**
	 * The result object is handed to the library so it can be filled in. Its errorValue is then
	 * replaced by the value the library returns.
	 */
	public CCheckLicenseResult checkLicenseAndQuota(String geminareUserName, String geminareServerName, String category, boolean autoDiscovery, boolean checkOnly)
	{
		azureLogger.debug("checkLicenseAndQuota() is called");
		CCheckLicenseResult retVal = new CCheckLicenseResult();
		retVal.errorValue = azureLibrary.checkLicenseAndQuota(geminareUserName, geminareServerName, category, autoDiscovery, checkOnly, retVal);
		azureLogger.debug("checkLicenseAndQuota() return: " + retVal.toString());
		return retVal;
	}
}
