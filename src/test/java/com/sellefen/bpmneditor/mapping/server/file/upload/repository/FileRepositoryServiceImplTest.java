/*
 * JUnit test of the registry search servlet against a registry published by RegistryStandIn on a
 * free loopback port. Before each test, a WSDL file is written to a temporary folder that is
 * handed to RegistryStandIn.publish. After each test, the endpoints are stopped and the user's
 * upload folder is emptied and removed. The test searches by name, imports the WeatherService it
 * found and checks that the saved file equals the written WSDL byte for byte.
 */
package com.sellefen.bpmneditor.mapping.server.file.upload.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchResult;
import com.sellefen.bpmneditor.mapping.server.file.upload.FileManagementServiceImpl;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance.PetalsMasterDescription;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.xml.ws.Endpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ow2.dragon.RegistryStandIn;

/**
 * The mapping window's registry search servlet against the registry stand-in on the loopback address:
 * a chosen service's WSDL goes into the user's upload folder, where the WSDL reading service lists it.
 */
public class FileRepositoryServiceImplTest {

	/**
	 * A minimal WSDL whose service name the search must find; its exact text is compared with the
	 * saved file.
	 */
	private static final String WSDL = "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' targetNamespace='urn:weather'>"
			+ "<portType name='WeatherPort'><operation name='getForecast'/></portType>"
			+ "<service name='WeatherService'/></definitions>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private List<Endpoint> endpoints;
	private String rootURL;
	/**
	 * A user id unique to each test instance, so the upload folder is not shared with other runs
	 * and can be removed in stopRegistry.
	 */
	private final String userId = "registry-test-" + System.nanoTime();
	private final PetalsMasterDescription registry = new PetalsMasterDescription();
	private final FileRepositoryServiceImpl service = new FileRepositoryServiceImpl();

	@Before
	public void publishRegistry() throws Exception {
		Files.write(new File(folder.getRoot(), "weather.wsdl").toPath(), WSDL.getBytes(StandardCharsets.UTF_8));
		// Binding port 0 makes the system pick a free port; the socket is closed when the block
		// ends, before publish binds the registry to that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			rootURL = "http://127.0.0.1:" + socket.getLocalPort() + "/registry";
		}
		endpoints = RegistryStandIn.publish(rootURL, folder.getRoot());
	}

	@After
	public void stopRegistry() throws Exception {
		for (Endpoint endpoint : endpoints) {
			endpoint.stop();
		}
		File dir = new File(FileManagementServiceImpl.getUploadDirAbsolutePath(userId));
		// listFiles returns null when the folder does not exist, for example when the import never
		// ran, so an empty array is used instead.
		for (File f : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
			f.delete();
		}
		// File.delete removes only an empty directory, which is why the files are deleted first.
		dir.delete();
	}

	private SearchResult search(String phrase) {
		// Searches the Name property only; the registry description builds the form data that
		// searchFile sends.
		return service.searchFile(registry, rootURL,
				registry.createSearchFormData(phrase, Collections.singletonList("Name")));
	}

	@Test
	public void chosenServiceGoesToTheUserUploads() throws Exception {
		SearchResult found = search("weather");
		// A null error message means the search reached the registry and parsed its answer.
		assertNull(found.getErrorMessage());
		// importFile returns null on success. The file entry comes from the search results under
		// the key WeatherService, and the last argument gives the saved file its name,
		// WeatherService.wsdl.
		assertNull(service.importFile(userId, registry, rootURL, found.getFiles().get("WeatherService"), "WeatherService"));
		File saved = new File(FileManagementServiceImpl.getUploadDirAbsolutePath(userId), "WeatherService.wsdl");
		assertEquals(WSDL, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
	}
}
