package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "storageKey"
})
@XmlRootElement(name = "GetGeminarePortalURL")
public class GetGeminarePortalURL {

    @XmlElementRef(name = "storageKey", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> storageKey;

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

}
