/*
 * Reads the folder anew on each call and returns the WSDL text for each service with the given id,
 * so an unknown id gives an empty list.
 */
package org.ow2.dragon.service.wsdl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

import org.ow2.dragon.RegistryStandIn;
import org.ow2.dragon.RegistryStandIn.RegisteredService;

/**
 * Stand-in for the registry server's WSDL store (see RegistryStandIn): returns the text of the WSDL
 * file that holds the service of the given id.
 */
@WebService(serviceName = "WSDLManagerServiceImplService", portName = "WSDLManagerServiceImplPort",
        targetNamespace = "http://wsdl.service.dragon.ow2.org/",
        endpointInterface = "org.ow2.dragon.service.wsdl.WSDLManagerService")
public class WSDLManagerServiceImpl implements WSDLManagerService {

    private final File folder;

    public WSDLManagerServiceImpl(File folder) {
        this.folder = folder;
    }

    @Override
    public List<String> loadServiceDescsAsString(String serviceId) throws DragonFault {
        List<String> result = new ArrayList<String>();
        try {
            for (RegisteredService service : RegistryStandIn.readServices(folder)) {
                if (service.id.equals(serviceId)) {
                    result.add(service.wsdlText);
                }
            }
        } catch (Exception e) {
            org.ow2.dragon.DragonFault info = new org.ow2.dragon.DragonFault();
            info.setMessage(e.getMessage());
            throw new DragonFault("Cannot read the registry's WSDL files", info);
        }
        return result;
    }
}
