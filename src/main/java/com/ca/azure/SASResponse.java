package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SASResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SASResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="BlobEndPoint" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ContainerName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ErrorCode" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="IsWritePermission" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="SAS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ValidMinutesDuration" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SASResponse", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", propOrder = {
    "blobEndPoint",
    "containerName",
    "errorCode",
    "isWritePermission",
    "sas",
    "validMinutesDuration"
})
public class SASResponse {

    @XmlElementRef(name = "BlobEndPoint", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", type = JAXBElement.class)
    protected JAXBElement<String> blobEndPoint;
    @XmlElementRef(name = "ContainerName", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", type = JAXBElement.class)
    protected JAXBElement<String> containerName;
    @XmlElement(name = "ErrorCode")
    protected Integer errorCode;
    @XmlElement(name = "IsWritePermission")
    protected Boolean isWritePermission;
    @XmlElementRef(name = "SAS", namespace = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService", type = JAXBElement.class)
    protected JAXBElement<String> sas;
    @XmlElement(name = "ValidMinutesDuration")
    protected Double validMinutesDuration;

    /**
     * Gets the value of the blobEndPoint property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getBlobEndPoint() {
        return blobEndPoint;
    }

    /**
     * Sets the value of the blobEndPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setBlobEndPoint(JAXBElement<String> value) {
        this.blobEndPoint = value;
    }

    /**
     * Gets the value of the containerName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getContainerName() {
        return containerName;
    }

    /**
     * Sets the value of the containerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setContainerName(JAXBElement<String> value) {
        this.containerName = value;
    }

    /**
     * Gets the value of the errorCode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setErrorCode(Integer value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the isWritePermission property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsWritePermission() {
        return isWritePermission;
    }

    /**
     * Sets the value of the isWritePermission property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsWritePermission(Boolean value) {
        this.isWritePermission = value;
    }

    /**
     * Gets the value of the sas property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getSAS() {
        return sas;
    }

    /**
     * Sets the value of the sas property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setSAS(JAXBElement<String> value) {
        this.sas = value;
    }

    /**
     * Gets the value of the validMinutesDuration property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValidMinutesDuration() {
        return validMinutesDuration;
    }

    /**
     * Sets the value of the validMinutesDuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValidMinutesDuration(Double value) {
        this.validMinutesDuration = value;
    }

}
