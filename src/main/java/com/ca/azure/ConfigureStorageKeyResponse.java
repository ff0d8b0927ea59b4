package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "configureStorageKeyResult"
})
@XmlRootElement(name = "ConfigureStorageKeyResponse")
public class ConfigureStorageKeyResponse {

    @XmlElementRef(name = "ConfigureStorageKeyResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> configureStorageKeyResult;

    /**
     * Gets the value of the configureStorageKeyResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getConfigureStorageKeyResult() {
        return configureStorageKeyResult;
    }

    /**
     * Sets the value of the configureStorageKeyResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setConfigureStorageKeyResult(JAXBElement<String> value) {
        this.configureStorageKeyResult = value;
    }

}
