/*
 * Binds the empty DeleteContainerResponse XML element with JAXB; the class has no fields, so it
 * carries no reply data.
 */
package com.ca.azure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty XmlType name marks the type as anonymous, so JAXB maps it only through this root
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeleteContainerResponse")
public class DeleteContainerResponse {


}
