package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getMachineNameListResult"
})
@XmlRootElement(name = "GetMachineNameListResponse")
public class GetMachineNameListResponse {

    @XmlElementRef(name = "GetMachineNameListResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<ArrayOfstring> getMachineNameListResult;

    /**
     * Gets the value of the getMachineNameListResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *     
     */
    public JAXBElement<ArrayOfstring> getGetMachineNameListResult() {
        return getMachineNameListResult;
    }

    /**
     * Sets the value of the getMachineNameListResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *     
     */
    public void setGetMachineNameListResult(JAXBElement<ArrayOfstring> value) {
        this.getMachineNameListResult = value;
    }

}
