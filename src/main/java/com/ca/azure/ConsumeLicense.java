package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "storageKey",
    "serverName",
    "deviceIP",
    "deviceTypeID"
})
@XmlRootElement(name = "ConsumeLicense")
public class ConsumeLicense {

    @XmlElementRef(name = "storageKey", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> storageKey;
    @XmlElementRef(name = "serverName", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> serverName;
    @XmlElementRef(name = "deviceIP", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> deviceIP;
    protected Integer deviceTypeID;

    /**
     * Gets the value of the storageKey property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStorageKey() {
        return storageKey;
    }

    /**
     * Sets the value of the storageKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStorageKey(JAXBElement<String> value) {
        this.storageKey = value;
    }

    /**
     * Gets the value of the serverName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getServerName() {
        return serverName;
    }

    /**
     * Sets the value of the serverName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setServerName(JAXBElement<String> value) {
        this.serverName = value;
    }

    /**
     * Gets the value of the deviceIP property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDeviceIP() {
        return deviceIP;
    }

    /**
     * Sets the value of the deviceIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDeviceIP(JAXBElement<String> value) {
        this.deviceIP = value;
    }

    /**
     * Gets the value of the deviceTypeID property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDeviceTypeID() {
        return deviceTypeID;
    }

    /**
     * Sets the value of the deviceTypeID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDeviceTypeID(Integer value) {
        this.deviceTypeID = value;
    }

}
