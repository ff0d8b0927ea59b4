/*
 * JAXB registry for the SOAP client classes of this package. Each create method wraps a value in a
 * JAXBElement with a fixed QName. The wrapped values are either operation parameters and results
 * in the TEMPURI namespace or data-contract members in the DATACONTRACT namespace. Classes such as
 * ConfigureStorageKey, whose fields are JAXBElement references, rely on these declarations to bind
 * their elements. CAAzureUtils reads the ArrayOfstring and ArrayOfint results of the list
 * operations through getString and getInt.
 */
package com.ca.azure;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Declares the elements that the classes of this package refer to as {@link JAXBElement}s,
 * and creates those elements.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace of the operation parameter and result elements declared below.
     */
    private final static String TEMPURI = "http://tempuri.org/";
    /**
     * Namespace of the data-contract member elements (BlobEndPoint, ContainerName, SAS and the OS
     * fields); an element only binds when both its namespace and its name match what the service
     * sends.
     */
    private final static String DATACONTRACT = "http://schemas.datacontract.org/2004/07/CA.ARCserve.Cloud.Azure.WebService";

    private final static QName _StorageKey_QNAME = new QName(TEMPURI, "storageKey");
    private final static QName _MachineName_QNAME = new QName(TEMPURI, "machineName");
    private final static QName _ArchiveSet_QNAME = new QName(TEMPURI, "archiveSet");
    private final static QName _UserName_QNAME = new QName(TEMPURI, "userName");
    private final static QName _Password_QNAME = new QName(TEMPURI, "password");
    /**
     * Local names are case-sensitive, so serverName and servername are two distinct elements with
     * their own factory methods.
     */
    private final static QName _ServerName_QNAME = new QName(TEMPURI, "serverName");
    private final static QName _Servername_QNAME = new QName(TEMPURI, "servername");
    private final static QName _DeviceName_QNAME = new QName(TEMPURI, "deviceName");
    private final static QName _DeviceIP_QNAME = new QName(TEMPURI, "deviceIP");
    private final static QName _StrD2DVersion_QNAME = new QName(TEMPURI, "strD2DVersion");
    private final static QName _ServerIPAddr_QNAME = new QName(TEMPURI, "serverIPAddr");
    private final static QName _PLicInfo_QNAME = new QName(TEMPURI, "pLicInfo");
    private final static QName _POutLic_QNAME = new QName(TEMPURI, "pOutLic");
    private final static QName _GetSASResult_QNAME = new QName(TEMPURI, "GetSASResult");
    private final static QName _GetMachineNameListResult_QNAME = new QName(TEMPURI, "GetMachineNameListResult");
    private final static QName _GetArchiveSetListResult_QNAME = new QName(TEMPURI, "GetArchiveSetListResult");
    private final static QName _GetGeminareRegionListResult_QNAME = new QName(TEMPURI, "GetGeminareRegionListResult");
    private final static QName _ConfigureStorageKeyResult_QNAME = new QName(TEMPURI, "ConfigureStorageKeyResult");
    private final static QName _UpdateGeminareStorageKeyResult_QNAME = new QName(TEMPURI, "UpdateGeminareStorageKeyResult");
    private final static QName _GetGeminarePortalURLResult_QNAME = new QName(TEMPURI, "GetGeminarePortalURLResult");
    /**
     * The Data_ prefix marks names in the DATACONTRACT namespace rather than TEMPURI.
     */
    private final static QName _Data_BlobEndPoint_QNAME = new QName(DATACONTRACT, "BlobEndPoint");
    private final static QName _Data_ContainerName_QNAME = new QName(DATACONTRACT, "ContainerName");
    private final static QName _Data_SAS_QNAME = new QName(DATACONTRACT, "SAS");
    private final static QName _Data_OSVersionAndSystemInfo_QNAME = new QName(DATACONTRACT, "OSVersionAndSystemInfo");
    private final static QName _Data_StrOSName_QNAME = new QName(DATACONTRACT, "strOSName");

    /**
     * JAXB instantiates the registry through this public no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method passes a null scope, which declares the element globally; a null value
     * produces an element that reports itself as nil.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "storageKey")
    public JAXBElement<String> createStorageKey(String value) {
        return new JAXBElement<String>(_StorageKey_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "machineName")
    public JAXBElement<String> createMachineName(String value) {
        return new JAXBElement<String>(_MachineName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "archiveSet")
    public JAXBElement<String> createArchiveSet(String value) {
        return new JAXBElement<String>(_ArchiveSet_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "userName")
    public JAXBElement<String> createUserName(String value) {
        return new JAXBElement<String>(_UserName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "password")
    public JAXBElement<String> createPassword(String value) {
        return new JAXBElement<String>(_Password_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "serverName")
    public JAXBElement<String> createServerName(String value) {
        return new JAXBElement<String>(_ServerName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "servername")
    public JAXBElement<String> createServername(String value) {
        return new JAXBElement<String>(_Servername_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "deviceName")
    public JAXBElement<String> createDeviceName(String value) {
        return new JAXBElement<String>(_DeviceName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "deviceIP")
    public JAXBElement<String> createDeviceIP(String value) {
        return new JAXBElement<String>(_DeviceIP_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "strD2DVersion")
    public JAXBElement<String> createStrD2DVersion(String value) {
        return new JAXBElement<String>(_StrD2DVersion_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "serverIPAddr")
    public JAXBElement<String> createServerIPAddr(String value) {
        return new JAXBElement<String>(_ServerIPAddr_QNAME, String.class, null, value);
    }

    /**
     * pLicInfo and pOutLic share the ARCFLASHLICINFO type and differ only in element name,
     * matching the input and output license arguments of the license check.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "pLicInfo")
    public JAXBElement<ARCFLASHLICINFO> createPLicInfo(ARCFLASHLICINFO value) {
        return new JAXBElement<ARCFLASHLICINFO>(_PLicInfo_QNAME, ARCFLASHLICINFO.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "pOutLic")
    public JAXBElement<ARCFLASHLICINFO> createPOutLic(ARCFLASHLICINFO value) {
        return new JAXBElement<ARCFLASHLICINFO>(_POutLic_QNAME, ARCFLASHLICINFO.class, null, value);
    }

    /**
     * Result elements wrap operation responses; GetSASResult carries the SASResponse that getSAS
     * returns.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "GetSASResult")
    public JAXBElement<SASResponse> createGetSASResult(SASResponse value) {
        return new JAXBElement<SASResponse>(_GetSASResult_QNAME, SASResponse.class, null, value);
    }

    /**
     * Machine name and archive set lists arrive as ArrayOfstring, read by getMachineList and
     * getArchiveSet through getString.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "GetMachineNameListResult")
    public JAXBElement<ArrayOfstring> createGetMachineNameListResult(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(_GetMachineNameListResult_QNAME, ArrayOfstring.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "GetArchiveSetListResult")
    public JAXBElement<ArrayOfstring> createGetArchiveSetListResult(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(_GetArchiveSetListResult_QNAME, ArrayOfstring.class, null, value);
    }

    /**
     * The region list arrives as ArrayOfint, which getRegions reads through getInt and turns into
     * strings.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "GetGeminareRegionListResult")
    public JAXBElement<ArrayOfint> createGetGeminareRegionListResult(ArrayOfint value) {
        return new JAXBElement<ArrayOfint>(_GetGeminareRegionListResult_QNAME, ArrayOfint.class, null, value);
    }

    /**
     * Both storage key operations return a bare string, used by getStorageKey and
     * updateStorageKey.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "ConfigureStorageKeyResult")
    public JAXBElement<String> createConfigureStorageKeyResult(String value) {
        return new JAXBElement<String>(_ConfigureStorageKeyResult_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "UpdateGeminareStorageKeyResult")
    public JAXBElement<String> createUpdateGeminareStorageKeyResult(String value) {
        return new JAXBElement<String>(_UpdateGeminareStorageKeyResult_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "GetGeminarePortalURLResult")
    public JAXBElement<String> createGetGeminarePortalURLResult(String value) {
        return new JAXBElement<String>(_GetGeminarePortalURLResult_QNAME, String.class, null, value);
    }

    /**
     * The data-contract elements use the DATACONTRACT namespace, so a value of the same name in
     * TEMPURI would not bind to them.
     */
    @XmlElementDecl(namespace = DATACONTRACT, name = "BlobEndPoint")
    public JAXBElement<String> createBlobEndPoint(String value) {
        return new JAXBElement<String>(_Data_BlobEndPoint_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = DATACONTRACT, name = "ContainerName")
    public JAXBElement<String> createContainerName(String value) {
        return new JAXBElement<String>(_Data_ContainerName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = DATACONTRACT, name = "SAS")
    public JAXBElement<String> createSAS(String value) {
        return new JAXBElement<String>(_Data_SAS_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = DATACONTRACT, name = "OSVersionAndSystemInfo")
    public JAXBElement<String> createOSVersionAndSystemInfo(String value) {
        return new JAXBElement<String>(_Data_OSVersionAndSystemInfo_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = DATACONTRACT, name = "strOSName")
    public JAXBElement<String> createStrOSName(String value) {
        return new JAXBElement<String>(_Data_StrOSName_QNAME, String.class, null, value);
    }

}
