package org.ow2.dragon;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;

import org.ow2.dragon.service.deployment.ServiceManagerServiceImpl;
import org.ow2.dragon.service.deployment.ServiceSearchProperties;
import org.ow2.dragon.service.wsdl.WSDLManagerServiceImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the governance service registry server (the org.ow2.dragon services), which cannot be had. It publishes
 * the two web services the mapping window calls, ServiceManagerService and WsdlManagerService, under
 * a root URL, and answers them from the WSDL 1.1 files of a folder: each wsdl:service of a file is
 * a registered service. Started by main with the system properties registry.url (the root URL) and
 * registry.wsdl.dir (the folder), or by tests through publish.
 */
public class RegistryStandIn {

    private static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";

    /** A service found in the folder: its id, its name as a QName string, its file's text and what searches match. */
    public static class RegisteredService {
        public String id;
        public String name;
        public String wsdlText;
        public Map<ServiceSearchProperties, List<String>> properties =
                new EnumMap<ServiceSearchProperties, List<String>>(ServiceSearchProperties.class);
    }

    public static void main(String[] args) throws Exception {
        String rootURL = System.getProperty("registry.url");
        String folder = System.getProperty("registry.wsdl.dir");
        if (rootURL == null || folder == null) {
            System.err.println("Set -Dregistry.url=<root URL> and -Dregistry.wsdl.dir=<folder of WSDL files>");
            return;
        }
        publish(rootURL, new File(folder));
        System.out.println("Registry stand-in at " + rootURL + " serving " + new File(folder).getAbsolutePath());
        Thread.currentThread().join();
    }

    /** Publishes both services under rootURL; the caller stops the returned endpoints. */
    public static List<Endpoint> publish(String rootURL, File folder) {
        return Arrays.asList(
                Endpoint.publish(rootURL + "/ws/ServiceManagerService", new ServiceManagerServiceImpl(folder)),
                Endpoint.publish(rootURL + "/ws/WsdlManagerService", new WSDLManagerServiceImpl(folder)));
    }

    /** Reads the folder anew, so files added while running are found. */
    public static List<RegisteredService> readServices(File folder) throws Exception {
        List<RegisteredService> result = new ArrayList<RegisteredService>();
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".wsdl"));
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            Document doc = factory.newDocumentBuilder().parse(file);
            String tns = doc.getDocumentElement().getAttribute("targetNamespace");
            List<String> operations = new ArrayList<String>();
            NodeList portTypes = doc.getElementsByTagNameNS(WSDL_NS, "portType");
            for (int i = 0; i < portTypes.getLength(); i++) {
                operations.addAll(childAttributes((Element) portTypes.item(i), "operation", "name"));
            }
            NodeList services = doc.getElementsByTagNameNS(WSDL_NS, "service");
            for (int i = 0; i < services.getLength(); i++) {
                Element service = (Element) services.item(i);
                RegisteredService s = new RegisteredService();
                String localName = service.getAttribute("name");
                s.id = file.getName() + "#" + localName;
                s.name = new QName(tns, localName).toString();
                s.wsdlText = text;
                s.properties.put(ServiceSearchProperties.NAME, Arrays.asList(localName));
                s.properties.put(ServiceSearchProperties.OPERATIONS, operations);
                s.properties.put(ServiceSearchProperties.PURPOSE, childTexts(service, "documentation"));
                // the protocol of a port is told by the namespace of its address element (SOAP, HTTP...)
                List<String> protocols = new ArrayList<String>();
                for (Element port : children(service, "port")) {
                    for (Node n = port.getFirstChild(); n != null; n = n.getNextSibling()) {
                        if (n instanceof Element && n.getNamespaceURI() != null) {
                            protocols.add(n.getNamespaceURI());
                        }
                    }
                }
                s.properties.put(ServiceSearchProperties.PROTOCOL, protocols);
                result.add(s);
            }
        }
        return result;
    }

    private static List<Element> children(Element parent, String localName) {
        List<Element> result = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && WSDL_NS.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName())) {
                result.add((Element) n);
            }
        }
        return result;
    }

    private static List<String> childAttributes(Element parent, String localName, String attribute) {
        List<String> result = new ArrayList<String>();
        for (Element e : children(parent, localName)) {
            result.add(e.getAttribute(attribute));
        }
        return result;
    }

    private static List<String> childTexts(Element parent, String localName) {
        List<String> result = new ArrayList<String>();
        for (Element e : children(parent, localName)) {
            result.add(e.getTextContent());
        }
        return result;
    }
}
