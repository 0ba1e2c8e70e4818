/*
 * Describes the remote operation that returns every stored service description for a service id,
 * each as a string. A proxy from WSDLManagerServiceImplService implements it, wrapping the id in a
 * loadServiceDescsAsString element. The caller decides what to do when the list holds zero or
 * several entries.
 */
package org.ow2.dragon.service.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://wsdl.service.dragon.ow2.org/", name = "WSDLManagerService")
@XmlSeeAlso({
    // All three factories are listed so connection transfer objects and fault-detail types bind in
    // one JAXB context.
    ObjectFactory.class,
    org.ow2.dragon.connection.api.to.ObjectFactory.class,
    org.ow2.dragon.ObjectFactory.class
})
public interface WSDLManagerService {


    /**
     * Loads the service descriptions, as strings, for a given service ID
     *
     * @param serviceId
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws DragonFault
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "loadServiceDescsAsString", targetNamespace = "http://wsdl.service.dragon.ow2.org/", className = "org.ow2.dragon.service.wsdl.LoadServiceDescsAsString")
    @ResponseWrapper(localName = "loadServiceDescsAsStringResponse", targetNamespace = "http://wsdl.service.dragon.ow2.org/", className = "org.ow2.dragon.service.wsdl.LoadServiceDescsAsStringResponse")
    public List<String> loadServiceDescsAsString(
        @WebParam(name = "serviceId", targetNamespace = "")
        String serviceId)
        throws DragonFault
    ;

}
