/*
 * JAX-WS client entry point for the service-description endpoint, built the same way as the search
 * client. A constructor loads the WSDL and checks it against the SERVICE name.
 * getWSDLManagerServiceImplPort returns a proxy implementing WSDLManagerService, bound to the port
 * named by the port QName. Because the endpoint address is read from that WSDL, the URL given to
 * the constructor also fixes which server receives loadServiceDescsAsString calls.
 */
package org.ow2.dragon.service.wsdl;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WSDLManagerServiceImplService", targetNamespace = "http://wsdl.service.dragon.ow2.org/", wsdlLocation = "file:/home/hudson/.hudson/jobs/EBMWS_bpmn-editor-NIGHTLYBUILD/workspace/trunk/modules/bpel-export/src/main/resources/com/sellefen/bpmneditor/presentation/gwt/bpel/master/wsdl/WsdlManagerService.wsdl")
public class WSDLManagerServiceImplService
    extends Service
{

    /**
     * Only the no-argument constructor uses this; it remains null if the built-in location cannot
     * be parsed as a URL.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://wsdl.service.dragon.ow2.org/", "WSDLManagerServiceImplService");
    /**
     * This must equal the port name in the loaded WSDL, or getPort cannot find the port.
     */
    public final static QName WSDLManagerServiceImplPort = new QName("http://wsdl.service.dragon.ow2.org/", "WSDLManagerServiceImplPort");
    static {
        // Starting at null means the catch path still leaves the final field assigned exactly
        // once.
        URL url = null;
        try {
            url = new URL("file:/home/hudson/.hudson/jobs/EBMWS_bpmn-editor-NIGHTLYBUILD/workspace/trunk/modules/bpel-export/src/main/resources/com/sellefen/bpmneditor/presentation/gwt/bpel/master/wsdl/WsdlManagerService.wsdl");
        } catch (MalformedURLException e) {
            System.err.println("Can not initialize the default wsdl from file:/home/hudson/.hudson/jobs/EBMWS_bpmn-editor-NIGHTLYBUILD/workspace/trunk/modules/bpel-export/src/main/resources/com/sellefen/bpmneditor/presentation/gwt/bpel/master/wsdl/WsdlManagerService.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * getFileContentAsString uses this form with rootURL plus the WSDL suffix; an unreachable or
     * invalid document throws WebServiceException here.
     */
    public WSDLManagerServiceImplService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public WSDLManagerServiceImplService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WSDLManagerServiceImplService() {
        super(WSDL_LOCATION, SERVICE);
    }


    /**
     *
     * @return
     *     returns WSDLManagerService
     */
    @WebEndpoint(name = "WSDLManagerServiceImplPort")
    public WSDLManagerService getWSDLManagerServiceImplPort() {
        return super.getPort(WSDLManagerServiceImplPort, WSDLManagerService.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSDLManagerService
     */
    @WebEndpoint(name = "WSDLManagerServiceImplPort")
    public WSDLManagerService getWSDLManagerServiceImplPort(WebServiceFeature... features) {
        // The features configure only the proxy returned here; any supported feature not passed
        // keeps its default.
        return super.getPort(WSDLManagerServiceImplPort, WSDLManagerService.class, features);
    }

}
