package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type. <p>The following schema fragment
 * specifies the expected content contained within this class. <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/}storageKey" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}deviceName" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "storageKey", "deviceName" })
@XmlRootElement(name = "CanBackup")
public class CanBackup {

    @XmlElementRef(name = "storageKey",
                   namespace = "http://tempuri.org/",
                   type = JAXBElement.class)
    protected JAXBElement<String> storageKey;
    @XmlElementRef(name = "deviceName",
                   namespace = "http://tempuri.org/",
                   type = JAXBElement.class)
    protected JAXBElement<String> deviceName;

    /**
     * Gets the value of the storageKey property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getStorageKey() {
        return storageKey;
    }

    /**
     * Sets the value of the storageKey property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setStorageKey(JAXBElement<String> value) {
        this.storageKey = value;
    }

    /**
     * Gets the value of the deviceName property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getDeviceName() {
        return deviceName;
    }

    /**
     * Sets the value of the deviceName property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setDeviceName(JAXBElement<String> value) {
        this.deviceName = value;
    }

}
