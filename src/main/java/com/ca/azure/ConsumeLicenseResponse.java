package com.ca.azure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consumeLicenseResult"
})
@XmlRootElement(name = "ConsumeLicenseResponse")
public class ConsumeLicenseResponse {

    @XmlElement(name = "ConsumeLicenseResult")
    protected Integer consumeLicenseResult;

    /**
     * Gets the value of the consumeLicenseResult property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getConsumeLicenseResult() {
        return consumeLicenseResult;
    }

    /**
     * Sets the value of the consumeLicenseResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setConsumeLicenseResult(Integer value) {
        this.consumeLicenseResult = value;
    }

}
