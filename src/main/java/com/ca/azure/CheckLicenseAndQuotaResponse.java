package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "checkLicenseAndQuotaResult",
    "pOutLic"
})
@XmlRootElement(name = "CheckLicenseAndQuotaResponse")
public class CheckLicenseAndQuotaResponse {

    @XmlElement(name = "CheckLicenseAndQuotaResult")
    protected Integer checkLicenseAndQuotaResult;
    @XmlElementRef(name = "pOutLic", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<ARCFLASHLICINFO> pOutLic;

    /**
     * Gets the value of the checkLicenseAndQuotaResult property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCheckLicenseAndQuotaResult() {
        return checkLicenseAndQuotaResult;
    }

    /**
     * Sets the value of the checkLicenseAndQuotaResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCheckLicenseAndQuotaResult(Integer value) {
        this.checkLicenseAndQuotaResult = value;
    }

    /**
     * Gets the value of the pOutLic property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ARCFLASHLICINFO }{@code >}
     *     
     */
    public JAXBElement<ARCFLASHLICINFO> getPOutLic() {
        return pOutLic;
    }

    /**
     * Sets the value of the pOutLic property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ARCFLASHLICINFO }{@code >}
     *     
     */
    public void setPOutLic(JAXBElement<ARCFLASHLICINFO> value) {
        this.pOutLic = value;
    }

}
