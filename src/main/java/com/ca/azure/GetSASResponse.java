package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getSASResult"
})
@XmlRootElement(name = "GetSASResponse")
public class GetSASResponse {

    @XmlElementRef(name = "GetSASResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<SASResponse> getSASResult;

    /**
     * Gets the value of the getSASResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link SASResponse }{@code >}
     *     
     */
    public JAXBElement<SASResponse> getGetSASResult() {
        return getSASResult;
    }

    /**
     * Sets the value of the getSASResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link SASResponse }{@code >}
     *     
     */
    public void setGetSASResult(JAXBElement<SASResponse> value) {
        this.getSASResult = value;
    }

}
