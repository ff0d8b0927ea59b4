/*
 * JAXB request body for the ConfigureStorageKey operation, carrying user name, password and portal
 * region id in that element order. User name and password are element references, which lets them
 * be sent as nil or left out.
 */
package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request wrapper of ConfigureStorageKey.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "password",
    "portalRegionId"
})
@XmlRootElement(name = "ConfigureStorageKey")
public class ConfigureStorageKey {

    @XmlElementRef(name = "userName", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> userName;
    @XmlElementRef(name = "password", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<String> password;
    // A plain optional element: left null, it is omitted from the request.
    protected Integer portalRegionId;

}
