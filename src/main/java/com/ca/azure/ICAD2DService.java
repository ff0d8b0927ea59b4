/*
 * Declares the client-side SOAP contract for a remote service, used through the JAX-WS runtime,
 * which builds a proxy from these annotations. Each call is marshalled by JAXB into the request
 * wrapper bean named in its @RequestWrapper and sent with the SOAPAction from its action. The
 * reply is then unwrapped from the matching response wrapper into the return value or out holders.
 * All but two operations take a storageKey string; getGeminareRegionList and configureStorageKey
 * take a userName instead. Every element uses one namespace, which the package-level schema
 * annotation also applies to the JAXB classes.
 */
package com.ca.azure;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://tempuri.org/", name = "ICAD2DService")
@XmlSeeAlso({ObjectFactory.class})
public interface ICAD2DService {

    // Sends three strings and returns the SASResponse unwrapped from the GetSASResult element. The
    // same storageKey, machineName and archiveSet triple is taken by addJobInfo and
    // deleteContainer. The machineName-then-archiveSet nesting follows getArchiveSetList, which
    // needs a machineName.
    @WebMethod(operationName = "GetSAS", action = "http://tempuri.org/ICAD2DService/GetSAS")
    @WebResult(name = "GetSASResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetSAS", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetSAS")
    @ResponseWrapper(localName = "GetSASResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetSASResponse")
    public SASResponse getSAS(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey,
        @WebParam(name = "machineName", targetNamespace = "http://tempuri.org/")
        java.lang.String machineName,
        @WebParam(name = "archiveSet", targetNamespace = "http://tempuri.org/")
        java.lang.String archiveSet
    );

    // Takes only the key and returns an ArrayOfstring wrapper rather than a Java List, so callers
    // read the string sequence out of that wrapper; getArchiveSetList returns the same type.
    @WebMethod(operationName = "GetMachineNameList", action = "http://tempuri.org/ICAD2DService/GetMachineNameList")
    @WebResult(name = "GetMachineNameListResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetMachineNameList", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetMachineNameList")
    @ResponseWrapper(localName = "GetMachineNameListResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetMachineNameListResponse")
    public ArrayOfstring getMachineNameList(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey
    );

    // Declares no @WebResult and returns void, but it is not @Oneway. The proxy therefore still
    // waits for the AddJobInfoResponse wrapper, and a SOAP fault from the service reaches the
    // caller as an exception.
    @WebMethod(operationName = "AddJobInfo", action = "http://tempuri.org/ICAD2DService/AddJobInfo")
    @RequestWrapper(localName = "AddJobInfo", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.AddJobInfo")
    @ResponseWrapper(localName = "AddJobInfoResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.AddJobInfoResponse")
    public void addJobInfo(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey,
        @WebParam(name = "machineName", targetNamespace = "http://tempuri.org/")
        java.lang.String machineName,
        @WebParam(name = "archiveSet", targetNamespace = "http://tempuri.org/")
        java.lang.String archiveSet,
        @WebParam(name = "jobInfo", targetNamespace = "http://tempuri.org/")
        JobInfo jobInfo
    );

    // Narrows the listing to one machineName under the given key, so listing archive sets needs a
    // machine name first. The resulting strings share parameter names with the archiveSet argument
    // of getSAS, addJobInfo and deleteContainer.
    @WebMethod(operationName = "GetArchiveSetList", action = "http://tempuri.org/ICAD2DService/GetArchiveSetList")
    @WebResult(name = "GetArchiveSetListResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetArchiveSetList", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetArchiveSetList")
    @ResponseWrapper(localName = "GetArchiveSetListResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetArchiveSetListResponse")
    public ArrayOfstring getArchiveSetList(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey,
        @WebParam(name = "machineName", targetNamespace = "http://tempuri.org/")
        java.lang.String machineName
    );

    // Keyed by userName rather than storageKey. It returns an ArrayOfint, an integer sequence with
    // the same element type as the portalRegionId parameter of configureStorageKey and
    // updateGeminareStorageKey.
    @WebMethod(operationName = "GetGeminareRegionList", action = "http://tempuri.org/ICAD2DService/GetGeminareRegionList")
    @WebResult(name = "GetGeminareRegionListResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetGeminareRegionList", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetGeminareRegionList")
    @ResponseWrapper(localName = "GetGeminareRegionListResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetGeminareRegionListResponse")
    public ArrayOfint getGeminareRegionList(
        @WebParam(name = "userName", targetNamespace = "http://tempuri.org/")
        java.lang.String userName
    );

    // Takes userName, password and a boxed Integer portalRegionId, so a null region can be passed
    // from Java. The credentials travel as ordinary string elements in the request body.
    @WebMethod(operationName = "ConfigureStorageKey", action = "http://tempuri.org/ICAD2DService/ConfigureStorageKey")
    @WebResult(name = "ConfigureStorageKeyResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConfigureStorageKey", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.ConfigureStorageKey")
    @ResponseWrapper(localName = "ConfigureStorageKeyResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.ConfigureStorageKeyResponse")
    public java.lang.String configureStorageKey(
        @WebParam(name = "userName", targetNamespace = "http://tempuri.org/")
        java.lang.String userName,
        @WebParam(name = "password", targetNamespace = "http://tempuri.org/")
        java.lang.String password,
        @WebParam(name = "portalRegionId", targetNamespace = "http://tempuri.org/")
        java.lang.Integer portalRegionId
    );

    // Returns a boxed Integer, so a caller that unboxes the result must handle null; deviceTypeID
    // is likewise boxed and can be sent as null.
    @WebMethod(operationName = "ConsumeLicense", action = "http://tempuri.org/ICAD2DService/ConsumeLicense")
    @WebResult(name = "ConsumeLicenseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsumeLicense", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.ConsumeLicense")
    @ResponseWrapper(localName = "ConsumeLicenseResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.ConsumeLicenseResponse")
    public java.lang.Integer consumeLicense(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey,
        @WebParam(name = "serverName", targetNamespace = "http://tempuri.org/")
        java.lang.String serverName,
        @WebParam(name = "deviceIP", targetNamespace = "http://tempuri.org/")
        java.lang.String deviceIP,
        @WebParam(name = "deviceTypeID", targetNamespace = "http://tempuri.org/")
        java.lang.Integer deviceTypeID
    );

    // Parameter order differs from the other key-taking operations, with portalRegionId first and
    // storageKey second. The wrapper bean maps each argument by its WebParam element name, not by
    // position.
    @WebMethod(operationName = "UpdateGeminareStorageKey", action = "http://tempuri.org/ICAD2DService/UpdateGeminareStorageKey")
    @WebResult(name = "UpdateGeminareStorageKeyResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "UpdateGeminareStorageKey", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.UpdateGeminareStorageKey")
    @ResponseWrapper(localName = "UpdateGeminareStorageKeyResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.UpdateGeminareStorageKeyResponse")
    public java.lang.String updateGeminareStorageKey(
        @WebParam(name = "portalRegionId", targetNamespace = "http://tempuri.org/")
        java.lang.Integer portalRegionId,
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey
    );

    // Uses the element name deviceName where other operations use machineName or serverName, so
    // the WebParam name must stay as written to match the service. The boxed Integer result may be
    // null.
    @WebMethod(operationName = "CanBackup", action = "http://tempuri.org/ICAD2DService/CanBackup")
    @WebResult(name = "CanBackupResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "CanBackup", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.CanBackup")
    @ResponseWrapper(localName = "CanBackupResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.CanBackupResponse")
    public java.lang.Integer canBackup(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey,
        @WebParam(name = "deviceName", targetNamespace = "http://tempuri.org/")
        java.lang.String deviceName
    );

    // Single-key lookup returning the String read from the GetGeminarePortalURLResult element.
    @WebMethod(operationName = "GetGeminarePortalURL", action = "http://tempuri.org/ICAD2DService/GetGeminarePortalURL")
    @WebResult(name = "GetGeminarePortalURLResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetGeminarePortalURL", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetGeminarePortalURL")
    @ResponseWrapper(localName = "GetGeminarePortalURLResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.GetGeminarePortalURLResponse")
    public java.lang.String getGeminarePortalURL(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey
    );

    // Has two outputs, so instead of a return value the proxy fills the caller's Holder objects.
    // checkLicenseAndQuotaResult.value receives the integer result and pOutLic.value the
    // ARCFLASHLICINFO from the response, while pLicInfo and the two Boolean flags go out in the
    // request. Callers pass Holder instances and read them after the call returns; OUT mode means
    // their starting values are not sent.
    @WebMethod(operationName = "CheckLicenseAndQuota", action = "http://tempuri.org/ICAD2DService/CheckLicenseAndQuota")
    @RequestWrapper(localName = "CheckLicenseAndQuota", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.CheckLicenseAndQuota")
    @ResponseWrapper(localName = "CheckLicenseAndQuotaResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.CheckLicenseAndQuotaResponse")
    public void checkLicenseAndQuota(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey,
        @WebParam(name = "strD2DVersion", targetNamespace = "http://tempuri.org/")
        java.lang.String strD2DVersion,
        @WebParam(name = "servername", targetNamespace = "http://tempuri.org/")
        java.lang.String servername,
        @WebParam(name = "serverIPAddr", targetNamespace = "http://tempuri.org/")
        java.lang.String serverIPAddr,
        @WebParam(name = "pLicInfo", targetNamespace = "http://tempuri.org/")
        com.ca.azure.ARCFLASHLICINFO pLicInfo,
        @WebParam(name = "bIsSQLInstalled", targetNamespace = "http://tempuri.org/")
        java.lang.Boolean bIsSQLInstalled,
        @WebParam(name = "bIsExchInstalled", targetNamespace = "http://tempuri.org/")
        java.lang.Boolean bIsExchInstalled,
        @WebParam(name = "CheckLicenseAndQuotaResult", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.Integer> checkLicenseAndQuotaResult,
        @WebParam(name = "pOutLic", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<com.ca.azure.ARCFLASHLICINFO> pOutLic
    );

    // Uses the same three-string addressing as getSAS and addJobInfo. It returns void but, not
    // being @Oneway, still blocks for DeleteContainerResponse, so a failure surfaces as an
    // exception in the caller.
    @WebMethod(operationName = "DeleteContainer", action = "http://tempuri.org/ICAD2DService/DeleteContainer")
    @RequestWrapper(localName = "DeleteContainer", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.DeleteContainer")
    @ResponseWrapper(localName = "DeleteContainerResponse", targetNamespace = "http://tempuri.org/", className = "com.ca.azure.DeleteContainerResponse")
    public void deleteContainer(
        @WebParam(name = "storageKey", targetNamespace = "http://tempuri.org/")
        java.lang.String storageKey,
        @WebParam(name = "machineName", targetNamespace = "http://tempuri.org/")
        java.lang.String machineName,
        @WebParam(name = "archiveSet", targetNamespace = "http://tempuri.org/")
        java.lang.String archiveSet
    );
}
