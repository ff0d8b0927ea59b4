/*
 * JAX-WS client entry point for the CAD2DService service. A static block resolves a fixed WSDL URL
 * once, when the class loads. The constructors pass either that URL or a caller-supplied one to
 * Service, together with the service QName. The getters then return an ICAD2DService proxy bound
 * to the d2dServiceEndPoint port.
 */
package com.ca.azure;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "CAD2DService", targetNamespace = "http://tempuri.org/", wsdlLocation = "file:/C:/Users/builduser/AppData/Local/Temp/1/tempdir8780474476629426635.tmp/CAD2DService_1.wsdl")
public class CAD2DService
    extends Service {

    private final static URL    CAD2DSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(CAD2DService.class.getName());

    static {
        // url starts as null, so if URL construction throws, the two warnings are logged and the
        // field ends up null instead of class loading failing.
        URL url = null;
        try {
            URL baseUrl;
            // The second argument carries its own scheme and absolute path, so the resolved URL
            // does not depend on this base.
            baseUrl = CAD2DService.class.getResource(".");
            url =
                new URL(
                        baseUrl,
                        "file:/C:/Users/builduser/AppData/Local/Temp/1/tempdir8780474476629426635.tmp/CAD2DService_1.wsdl");
        } catch (MalformedURLException e) {
            logger
                  .warning("Failed to create URL for the wsdl Location: 'file:/C:/Users/builduser/AppData/Local/Temp/1/tempdir8780474476629426635.tmp/CAD2DService_1.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // The field is assigned once, after the try, so the final static is definitely set on both
        // the success and the failure path.
        CAD2DSERVICE_WSDL_LOCATION = url;
    }

    public CAD2DService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public CAD2DService() {
        // The no-argument form uses the static location, which is null if building it failed
        // above.
        super(CAD2DSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "CAD2DService"));
    }

    public CAD2DService(String wsdlLocation) throws MalformedURLException {
        // A malformed string throws MalformedURLException here, before Service is constructed.
        super(new URL(wsdlLocation), new QName("http://tempuri.org/", "CAD2DService"));
    }

    /**
     * @return returns ICAD2DService
     */
    @WebEndpoint(name = "d2dServiceEndPoint")
    public ICAD2DService getD2DServiceEndPoint() {
        return super.getPort(new QName("http://tempuri.org/", "d2dServiceEndPoint"), ICAD2DService.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns ICAD2DService
     */
    @WebEndpoint(name = "d2dServiceEndPoint")
    public ICAD2DService getD2DServiceEndPoint(WebServiceFeature...features) {
        // The features are applied to this proxy only, and unlisted features keep their defaults.
        return super.getPort(new QName("http://tempuri.org/", "d2dServiceEndPoint"), ICAD2DService.class, features);
    }

}
