/*
 * Stand-in for the Soyatec Windows Azure SDK, which no registry serves: only the members that the
 * plug-in calls, handing the work on to com.microsoft.azure:azure-storage.
 */
package org.soyatec.windowsazure.internal.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Names and values, such as the metadata of a blob or a container.
 */
public class NameValueCollection extends HashMap<Object, Object> {

    private static final long serialVersionUID = 1L;

    public String getSingleValue(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    /** The collection as the metadata map of azure-storage. */
    public HashMap<String, String> toMetadata() {
        HashMap<String, String> metadata = new HashMap<String, String>();
        for (Map.Entry<Object, Object> entry : entrySet()) {
            metadata.put(entry.getKey().toString(), entry.getValue().toString());
        }
        return metadata;
    }

    /** The metadata map of azure-storage as a collection. */
    public static NameValueCollection fromMetadata(Map<String, String> metadata) {
        NameValueCollection values = new NameValueCollection();
        values.putAll(metadata);
        return values;
    }
}
