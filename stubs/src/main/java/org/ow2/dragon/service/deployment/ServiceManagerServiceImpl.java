/*
 * Reads the folder anew on each search and returns the id and name of each service that has a
 * searched property value containing the phrase. Case is ignored unless requested, a null phrase
 * matches any present value, a null property list matches nothing, and read errors become a
 * DragonFault.
 */
package org.ow2.dragon.service.deployment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.jws.WebService;

import org.ow2.dragon.RegistryStandIn;
import org.ow2.dragon.RegistryStandIn.RegisteredService;

/**
 * Stand-in for the registry server's service search (see RegistryStandIn): finds the services of
 * the WSDL files of a folder whose searched properties contain the phrase.
 */
@WebService(serviceName = "ServiceManagerServiceImplService", portName = "ServiceManagerServiceImplPort",
        targetNamespace = "http://deployment.service.dragon.ow2.org/",
        endpointInterface = "org.ow2.dragon.service.deployment.ServiceManagerService")
public class ServiceManagerServiceImpl implements ServiceManagerService {

    private final File folder;

    public ServiceManagerServiceImpl(File folder) {
        this.folder = folder;
    }

    @Override
    public List<TechnicalServiceTO> searchService(String searchCriteria, List<ServiceSearchProperties> searchedProperties,
            RequestOptionsTO requestOptions) throws DragonFault {
        boolean caseSensitive = requestOptions != null && requestOptions.isCaseSensitive();
        String phrase = normalize(searchCriteria == null ? "" : searchCriteria, caseSensitive);
        List<TechnicalServiceTO> result = new ArrayList<TechnicalServiceTO>();
        try {
            for (RegisteredService service : RegistryStandIn.readServices(folder)) {
                if (matches(service, phrase, searchedProperties, caseSensitive)) {
                    TechnicalServiceTO to = new TechnicalServiceTO();
                    to.setId(service.id);
                    to.setName(service.name);
                    result.add(to);
                }
            }
        } catch (Exception e) {
            org.ow2.dragon.DragonFault info = new org.ow2.dragon.DragonFault();
            info.setMessage(e.getMessage());
            throw new DragonFault("Cannot read the registry's WSDL files", info);
        }
        return result;
    }

    private static boolean matches(RegisteredService service, String phrase, List<ServiceSearchProperties> properties,
            boolean caseSensitive) {
        if (properties == null) {
            return false;
        }
        for (ServiceSearchProperties property : properties) {
            List<String> values = service.properties.get(property);
            if (values != null) {
                for (String value : values) {
                    if (normalize(value, caseSensitive).contains(phrase)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String normalize(String s, boolean caseSensitive) {
        return caseSensitive ? s : s.toLowerCase(Locale.ROOT);
    }
}
