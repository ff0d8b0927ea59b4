package com.ca.azure;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CloudJobType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CloudJobType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Backup"/>
 *     &lt;enumeration value="Restore"/>
 *     &lt;enumeration value="Purge"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CloudJobType", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.CommonLibrary")
@XmlEnum
public enum CloudJobType {

    @XmlEnumValue("Backup")
    BACKUP("Backup"),
    @XmlEnumValue("Restore")
    RESTORE("Restore"),
    @XmlEnumValue("Purge")
    PURGE("Purge");
    private final String value;

    CloudJobType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static CloudJobType fromValue(String v) {
        for (CloudJobType c: CloudJobType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
