package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getArchiveSetListResult"
})
@XmlRootElement(name = "GetArchiveSetListResponse")
public class GetArchiveSetListResponse {

    @XmlElementRef(name = "GetArchiveSetListResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<ArrayOfstring> getArchiveSetListResult;

    /**
     * Gets the value of the getArchiveSetListResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *     
     */
    public JAXBElement<ArrayOfstring> getGetArchiveSetListResult() {
        return getArchiveSetListResult;
    }

    /**
     * Sets the value of the getArchiveSetListResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *     
     */
    public void setGetArchiveSetListResult(JAXBElement<ArrayOfstring> value) {
        this.getArchiveSetListResult = value;
    }

}
