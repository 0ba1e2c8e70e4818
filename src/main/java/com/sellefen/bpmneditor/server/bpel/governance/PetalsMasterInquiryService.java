/*
 * Gives the editor a file-repository search backed by two remote SOAP registry services, one that
 * searches services and one that returns service descriptions. Each call builds a fresh JAX-WS
 * client from rootURL plus a fixed "?wsdl" suffix, so no connection state is kept between calls.
 * searchFile returns a map from a service's local name to its id. That id is the serviceId that
 * getFileContentAsString expects. testServicesURL only checks that both endpoints can be reached.
 */
package com.sellefen.bpmneditor.server.bpel.governance;

import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;
import com.sellefen.bpmneditor.mapping.server.file.upload.repository.FileRepositoryInquiryService;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance.PetalsMasterSearchCriteria;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance.PetalsMasterSearchFormData;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.WebServiceException;

import org.ow2.dragon.service.deployment.RequestOptionsTO;
import org.ow2.dragon.service.deployment.ServiceManagerService;
import org.ow2.dragon.service.deployment.ServiceManagerServiceImplService;
import org.ow2.dragon.service.deployment.ServiceSearchProperties;
import org.ow2.dragon.service.deployment.TechnicalServiceTO;
import org.ow2.dragon.service.wsdl.WSDLManagerServiceImplService;

public class PetalsMasterInquiryService implements FileRepositoryInquiryService {
    
    private static final String serviceManagerSuffix = "/ws/ServiceManagerService?wsdl" ;
    private static final String wsdlManagerSuffix = "/ws/WsdlManagerService?wsdl" ;
    
    
    @Override
    public void testServicesURL(String rootURL) throws WebServiceException, MalformedURLException {
        // Building a JAX-WS Service downloads and parses the WSDL at once, so a bad root fails
        // here with WebServiceException; both clients are discarded. The suffix begins with "/",
        // so a rootURL ending in "/" produces a double slash.
        new ServiceManagerServiceImplService(new URL(rootURL + PetalsMasterInquiryService.serviceManagerSuffix));
        new WSDLManagerServiceImplService(new URL(rootURL + PetalsMasterInquiryService.wsdlManagerSuffix));
    }


    @Override
    public String getFileContentAsString(String rootURL, String serviceId) throws Exception {
        WSDLManagerServiceImplService wsdlManagerService = new WSDLManagerServiceImplService(new URL(rootURL + wsdlManagerSuffix));
        List<String> wsdls = wsdlManagerService.getWSDLManagerServiceImplPort().loadServiceDescsAsString(serviceId);
        
        // The size check together with the non-empty check means a value is returned only when
        // exactly one description comes back. A null list, an empty list or several entries all
        // reach the same exception.
        if (wsdls != null && ! wsdls.isEmpty() && wsdls.size() <= 1) {
            return wsdls.get(0);
        } else {
            throw new Exception ("More than one WSDL file were found.");
        }
    }


    @Override
    public Map< String, String> searchFile(String rootURL, SearchFormData data) throws Exception {
        // The caller must pass the registry-specific form data, or the cast throws
        // ClassCastException.
        PetalsMasterSearchFormData pdata = (PetalsMasterSearchFormData) data;
        ServiceManagerServiceImplService serviceManagerImpl = new ServiceManagerServiceImplService(new URL(rootURL + PetalsMasterInquiryService.serviceManagerSuffix));
        
        RequestOptionsTO options = new RequestOptionsTO();
        options.setCaseSensitive(false);
        
        List<ServiceSearchProperties> properties = new ArrayList<ServiceSearchProperties>();
        for(PetalsMasterSearchCriteria criteria : pdata.getCriteria()) {
            // The enum constant's name is passed as the wire value, so each criteria constant must
            // be spelled exactly like a ServiceSearchProperties value.
            properties.add(ServiceSearchProperties.fromValue(criteria.name()));
        }
        
        ServiceManagerService serviceManager = serviceManagerImpl.getServiceManagerServiceImplPort();
        List<TechnicalServiceTO> services = serviceManager.searchService(pdata.getSearchPhrase(), properties, options);
        
        Map<String, String> result = new HashMap<String, String>();
        
        for(TechnicalServiceTO service : services) {
            String name = service.getName();
            // QName.valueOf parses the "{namespace}local" form, so "{urn:a}Billing" becomes
            // "Billing"; a name with no braces is kept whole.
            QName qname = QName.valueOf(name);
            name = qname.getLocalPart();
            // Keys are local names only, so two services with the same local name in different
            // namespaces collapse to one entry, and the one listed last keeps its id.
            result.put(name, service.getId());
        }
        
        return result;
    }
    

}
