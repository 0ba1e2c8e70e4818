/*
 * Tests PetalsMasterInquiryService against registry endpoints that RegistryStandIn.publish starts
 * on a free loopback port, serving the WSDL that publishRegistry writes into a temporary folder.
 * publishRegistry runs before each test and stopRegistry stops every endpoint it returned, so no
 * test shares a port or endpoints with another. A NAME search for "weather" returns only
 * WeatherService out of the two services, and searching for the operation name getForecast returns
 * nothing. The service's WSDL comes back unchanged through getFileContentAsString. A root URL on a
 * port where nothing is published makes testServicesURL throw WebServiceException.
 */
package com.sellefen.bpmneditor.server.bpel.governance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance.PetalsMasterSearchCriteria;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance.PetalsMasterSearchFormData;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ow2.dragon.RegistryStandIn;

/**
 * Registry lookup of the mapping window, against the registry stand-in published on the loopback address.
 */
public class PetalsMasterInquiryServiceTest {

    /**
     * Two services share one binding; only WeatherService's port carries a soap address, and
     * StockQuote's name does not contain the search phrase.
     */
    private static final String WSDL = "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'"
            + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/' xmlns:tns='urn:weather' targetNamespace='urn:weather'>"
            + "<portType name='WeatherPort'><operation name='getForecast'/></portType>"
            + "<binding name='WeatherBinding' type='tns:WeatherPort'/>"
            + "<service name='WeatherService'><port name='p' binding='tns:WeatherBinding'>"
            + "<soap:address location='http://localhost/weather'/></port></service>"
            + "<service name='StockQuote'><port name='q' binding='tns:WeatherBinding'/></service>"
            + "</definitions>";

    /**
     * TemporaryFolder creates a new folder before each test and deletes it afterwards, so each
     * test's registry serves only this WSDL.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private List<Endpoint> endpoints;
    private String rootURL;
    private PetalsMasterInquiryService service = new PetalsMasterInquiryService();

    @Before
    public void publishRegistry() throws Exception {
        Files.write(new File(folder.getRoot(), "weather.wsdl").toPath(), WSDL.getBytes(StandardCharsets.UTF_8));
        rootURL = "http://127.0.0.1:" + freePort() + "/registry";
        endpoints = RegistryStandIn.publish(rootURL, folder.getRoot());
    }

    @After
    public void stopRegistry() {
        for (Endpoint endpoint : endpoints) {
            endpoint.stop();
        }
    }

    /**
     * Port 0 lets the system pick an unused port; try-with-resources closes the socket before the
     * port number is returned, so the caller can bind to it.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Wraps the varargs criteria into the list that the form data takes alongside the phrase.
     */
    private static PetalsMasterSearchFormData search(String phrase, PetalsMasterSearchCriteria... criteria) {
        return new PetalsMasterSearchFormData(phrase, Arrays.asList(criteria));
    }

    @Test
    public void searchByNameListsMatchingServicesAndLoadsTheirWSDL() throws Exception {
        // Reaching the registry comes first; this call throws when nothing answers at the root
        // URL.
        service.testServicesURL(rootURL);
        // The result maps each matching service name to a value that getFileContentAsString
        // accepts for fetching that service's WSDL.
        Map<String, String> found = service.searchFile(rootURL, search("weather", PetalsMasterSearchCriteria.NAME));
        assertEquals(1, found.size());
        assertTrue(found.containsKey("WeatherService"));
        // The fetched text must equal the written WSDL character for character.
        assertEquals(WSDL, service.getFileContentAsString(rootURL, found.get("WeatherService")));
    }

    @Test
    public void searchThatMatchesNothingIsEmpty() throws Exception {
        // The NAME criterion matches service names, so an operation's name finds nothing and the
        // map is empty, not null.
        assertTrue(service.searchFile(rootURL, search("getForecast", PetalsMasterSearchCriteria.NAME)).isEmpty());
    }

    @Test
    public void rootURLWhereNoRegistryAnswersIsUnreachable() throws Exception {
        try {
            // A second free port has no endpoints published on it, so the call throws; fail runs
            // only if it returns normally.
            service.testServicesURL("http://127.0.0.1:" + freePort() + "/registry");
            fail("no registry answers there");
        } catch (WebServiceException expected) {
        }
    }
}
