package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="UpdateGeminareStorageKeyResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "updateGeminareStorageKeyResult"
})
@XmlRootElement(name = "UpdateGeminareStorageKeyResponse")
public class UpdateGeminareStorageKeyResponse {

    @XmlElementRef(name = "UpdateGeminareStorageKeyResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> updateGeminareStorageKeyResult;

    /**
     * Gets the value of the updateGeminareStorageKeyResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getUpdateGeminareStorageKeyResult() {
        return updateGeminareStorageKeyResult;
    }

    /**
     * Sets the value of the updateGeminareStorageKeyResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setUpdateGeminareStorageKeyResult(JAXBElement<String> value) {
        this.updateGeminareStorageKeyResult = value;
    }

}
