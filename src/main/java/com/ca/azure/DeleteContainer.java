package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "storageKey",
    "machineName",
    "archiveSet"
})
@XmlRootElement(name = "DeleteContainer")
public class DeleteContainer {

    @XmlElementRef(name = "storageKey", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> storageKey;
    @XmlElementRef(name = "machineName", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> machineName;
    @XmlElementRef(name = "archiveSet", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> archiveSet;

    /**
     * Gets the value of the storageKey property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStorageKey() {
        return storageKey;
    }

    /**
     * Sets the value of the storageKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStorageKey(JAXBElement<String> value) {
        this.storageKey = value;
    }

    /**
     * Gets the value of the machineName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getMachineName() {
        return machineName;
    }

    /**
     * Sets the value of the machineName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setMachineName(JAXBElement<String> value) {
        this.machineName = value;
    }

    /**
     * Gets the value of the archiveSet property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getArchiveSet() {
        return archiveSet;
    }

    /**
     * Sets the value of the archiveSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setArchiveSet(JAXBElement<String> value) {
        this.archiveSet = value;
    }

}
