package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getGeminareRegionListResult"
})
@XmlRootElement(name = "GetGeminareRegionListResponse")
public class GetGeminareRegionListResponse {

    @XmlElementRef(name = "GetGeminareRegionListResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<ArrayOfint> getGeminareRegionListResult;

    /**
     * Gets the value of the getGeminareRegionListResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public JAXBElement<ArrayOfint> getGetGeminareRegionListResult() {
        return getGeminareRegionListResult;
    }

    /**
     * Sets the value of the getGeminareRegionListResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public void setGetGeminareRegionListResult(JAXBElement<ArrayOfint> value) {
        this.getGeminareRegionListResult = value;
    }

}
