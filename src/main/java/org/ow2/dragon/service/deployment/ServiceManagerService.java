/*
 * Describes the single remote search operation as a Java interface. Callers never implement it;
 * they obtain a proxy from ServiceManagerServiceImplService. The proxy wraps the three arguments
 * in a SearchService element and unwraps the list from SearchServiceResponse, matching the wrapper
 * names in ObjectFactory. Parameters use an empty namespace, so the child elements are
 * unqualified.
 */
package org.ow2.dragon.service.deployment;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://deployment.service.dragon.ow2.org/", name = "ServiceManagerService")
@XmlSeeAlso({
    // Both factories are listed so the JAXB context also knows the fault-detail types from the
    // parent package, which DragonFault carries.
    ObjectFactory.class,
    org.ow2.dragon.ObjectFactory.class
})
public interface ServiceManagerService {


    /**
     * Search services
     *
     * @param requestOptions
     * @param searchCriteria
     * @param searchedProperties
     * @return
     *     returns java.util.List<org.ow2.dragon.service.deployment.TechnicalServiceTO>
     * @throws DragonFault
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "searchService", targetNamespace = "http://deployment.service.dragon.ow2.org/", className = "org.ow2.dragon.service.deployment.SearchService")
    @ResponseWrapper(localName = "searchServiceResponse", targetNamespace = "http://deployment.service.dragon.ow2.org/", className = "org.ow2.dragon.service.deployment.SearchServiceResponse")
    public List<TechnicalServiceTO> searchService(
        @WebParam(name = "searchCriteria", targetNamespace = "")
        String searchCriteria,
        @WebParam(name = "searchedProperties", targetNamespace = "")
        List<ServiceSearchProperties> searchedProperties,
        @WebParam(name = "requestOptions", targetNamespace = "")
        RequestOptionsTO requestOptions)
        throws DragonFault
    ;

}
