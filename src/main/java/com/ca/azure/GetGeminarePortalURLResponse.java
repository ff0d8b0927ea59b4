package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getGeminarePortalURLResult"
})
@XmlRootElement(name = "GetGeminarePortalURLResponse")
public class GetGeminarePortalURLResponse {

    @XmlElementRef(name = "GetGeminarePortalURLResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> getGeminarePortalURLResult;

    /**
     * Gets the value of the getGeminarePortalURLResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getGetGeminarePortalURLResult() {
        return getGeminarePortalURLResult;
    }

    /**
     * Sets the value of the getGeminarePortalURLResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setGetGeminarePortalURLResult(JAXBElement<String> value) {
        this.getGeminarePortalURLResult = value;
    }

}
