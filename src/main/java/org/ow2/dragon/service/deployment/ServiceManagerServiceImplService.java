/*
 * JAX-WS client entry point for the service-search endpoint. A constructor reads the WSDL at the
 * given location and validates it against the SERVICE name. getServiceManagerServiceImplPort then
 * returns a dynamic proxy implementing ServiceManagerService for the port named by the port QName.
 * The endpoint address comes from the WSDL, so pointing the constructor at a remote "?wsdl" URL
 * also selects which server the proxy calls.
 */
package org.ow2.dragon.service.deployment;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServiceManagerServiceImplService", targetNamespace = "http://deployment.service.dragon.ow2.org/", wsdlLocation = "file:/home/hudson/.hudson/jobs/EBMWS_bpmn-editor-NIGHTLYBUILD/workspace/trunk/modules/bpel-export/src/main/resources/com/sellefen/bpmneditor/presentation/gwt/bpel/master/wsdl/ServiceManagerService.wsdl")
public class ServiceManagerServiceImplService
    extends Service
{
	
    /**
     * Only the no-argument constructor reads this; it stays null if the built-in location fails to
     * parse as a URL.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://deployment.service.dragon.ow2.org/", "ServiceManagerServiceImplService");
    /**
     * getPort looks up this exact port name in the loaded WSDL, so it must match the port element
     * there.
     */
    public final static QName ServiceManagerServiceImplPort = new QName("http://deployment.service.dragon.ow2.org/", "ServiceManagerServiceImplPort");
    
	
    static {
    	// Starting at null lets the final field be assigned exactly once even when the URL
    	// constructor throws.
    	URL url = null;
        try {
            url = new URL("file:/home/hudson/.hudson/jobs/EBMWS_bpmn-editor-NIGHTLYBUILD/workspace/trunk/modules/bpel-export/src/main/resources/com/sellefen/bpmneditor/presentation/gwt/bpel/master/wsdl/ServiceManagerService.wsdl");
        } catch (MalformedURLException e) {
            System.err.println("Can not initialize the default wsdl from file:/home/hudson/.hudson/jobs/EBMWS_bpmn-editor-NIGHTLYBUILD/workspace/trunk/modules/bpel-export/src/main/resources/com/sellefen/bpmneditor/presentation/gwt/bpel/master/wsdl/ServiceManagerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * PetalsMasterInquiryService uses this form with rootURL plus the WSDL suffix, which makes
     * network access happen during construction.
     */
    public ServiceManagerServiceImplService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ServiceManagerServiceImplService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServiceManagerServiceImplService() {
        super(WSDL_LOCATION, SERVICE);
    }


    /**
     *
     * @return
     *     returns ServiceManagerService
     */
    @WebEndpoint(name = "ServiceManagerServiceImplPort")
    public ServiceManagerService getServiceManagerServiceImplPort() {
        return super.getPort(ServiceManagerServiceImplPort, ServiceManagerService.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ServiceManagerService
     */
    @WebEndpoint(name = "ServiceManagerServiceImplPort")
    public ServiceManagerService getServiceManagerServiceImplPort(WebServiceFeature... features) {
        // Features such as addressing or MTOM apply only to the proxy returned here; any supported
        // feature not passed keeps its default.
        return super.getPort(ServiceManagerServiceImplPort, ServiceManagerService.class, features);
    }

}
