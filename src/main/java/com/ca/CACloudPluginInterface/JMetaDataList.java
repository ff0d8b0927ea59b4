package com.ca.CACloudPluginInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The metadata of an object: property name to value.
 */
public class JMetaDataList
{
	public Map<String, String> metaDataList = new HashMap<String, String>();
}
