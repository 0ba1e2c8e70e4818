/*
 * Checks the BPEL export of an executable BPMN project whose service task is mapped to an
 * operation read from an uploaded WSDL. A one-lane process (message start, service task, end) is
 * built, saved through the writer resolved for its project type, and then exported from that saved
 * file as BPEL into a staging folder. The test checks the saved zip, the entries and the invoke of
 * the BPEL archive, and that generateBPEL answers with a download URL that resolves to the same
 * archive. The upload directory, keyed by userId, is the state shared between the WSDL reading,
 * the export and cleanup, and @After empties it.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn.executable;

import static org.easymock.EasyMock.createNiceMock;
import static org.easymock.EasyMock.expect;
import static org.easymock.EasyMock.replay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.mapping.server.file.upload.FileManagementServiceImpl;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.OperationTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.sellefen.bpmneditor.server.bpel.WSDLReadingServiceImpl;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.BPELExportMetaData;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNExportFormat;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNProjectInstance;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.BPMNWorkflowProjectInstanceTest.DiagramBuilder;
import com.sellefen.webeditor.server.impl.service.download.DownloadService;
import com.sellefen.webeditor.server.impl.service.download.DownloadServlet;
import com.sellefen.webeditor.server.impl.service.project.ProjectInstanceClassLoaderService;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceWriter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.servlet.http.HttpServletRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The BPEL export of an executable project whose task is mapped to an operation of an uploaded
 * WSDL, through the writer its project type names, called as the project service calls it.
 */
public class ExecutableBPMNProjectInstanceWriterTest {

	/**
	 * JUnit creates fresh folders under this rule for each test and deletes them afterwards, so
	 * only the upload directory needs manual cleanup.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The WSDL has one port type with one operation and one service, so the get(0) indexes in the
	 * test pick placeOrder.
	 */
	private static final String WSDL = "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'"
			+ " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/' xmlns:tns='urn:order' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
			+ " targetNamespace='urn:order'><types><xsd:schema targetNamespace='urn:order'>"
			+ "<xsd:element name='order' type='xsd:string'/></xsd:schema></types>"
			+ "<message name='OrderRequest'><part name='body' element='tns:order'/></message>"
			+ "<portType name='OrderPortType'><operation name='placeOrder'><input message='tns:OrderRequest'/></operation></portType>"
			+ "<binding name='OrderBinding' type='tns:OrderPortType'><soap:binding style='document'"
			+ " transport='http://schemas.xmlsoap.org/soap/http'/></binding>"
			+ "<service name='OrderService'><port name='p' binding='tns:OrderBinding'/></service></definitions>";

	/**
	 * The nanoTime suffix gives each run its own upload directory, so getWSDLInfo sees only the
	 * WSDL this test writes.
	 */
	private final String userId = "export-" + System.nanoTime();

	@After
	public void removeUploads() throws Exception {
		// The files are deleted before the directory because File.delete does not remove a
		// non-empty directory.
		for (File f : new File(FileManagementServiceImpl.getUploadDirAbsolutePath(userId)).listFiles()) f.delete();
		new File(FileManagementServiceImpl.getUploadDirAbsolutePath(userId)).delete();
		// This removes an archive named like the asserted export from the shared upload directory,
		// so it does not remain after the run.
		new File(FileManagementServiceImpl.UPLOAD_DIR, "BPEL_ordering.zip").delete();
	}

	@Test
	public void bpelExportZipsTheBPMNTheMappingTheWSDLAndAProcessInvokingTheMappedOperation() throws Exception {
		File uploads = new File(FileManagementServiceImpl.getUploadDirAbsolutePath(userId));
		uploads.mkdirs();
		// The WSDL must be on disk before getWSDLInfo, which reads by user id.
		Files.write(new File(uploads, "order.wsdl").toPath(), WSDL.getBytes(StandardCharsets.UTF_8));
		// This takes the first (only) WSDL info and its first service. Operations are keyed by
		// port type name, and the first one under OrderPortType is placeOrder.
		OperationTO placeOrder = new WSDLReadingServiceImpl().getWSDLInfo(userId).getInfos().get(0).getServices().get(0)
				.getOperations().get("OrderPortType").get(0);

		DiagramBuilder b = new DiagramBuilder("ordering");
		b.process.setType(Constants.ProcessTypes.NONE);
		LaneBean lane = b.lane("lane", "Orders", 10);
		StartEventBean start = b.node(lane, new StartEventBean(), "start", "Order", 60, 50);
		// The message trigger makes the start event a message start.
		start.getTriggers().add(new MessageEventDefinitionBean());
		ServiceTaskBean task = b.node(lane, new ServiceTaskBean(), "place", "Place order", 130, 40);
		EndEventBean end = b.node(lane, new EndEventBean(), "end", "Placed", 270, 50);
		// Both flows run horizontally at y 68, left to right from start to task to end.
		b.flow("f1", start, task, 96, 68, 130, 68);
		b.flow("f2", task, end, 230, 68, 270, 68);
		ExecutableBPMNProjectInstance project = b.instance(new ExecutableBPMNProjectInstance());
		// The key is the service task's id "place", which binds that task to placeOrder.
		Map<String, WSDLMappingObject> mapping = Collections.<String, WSDLMappingObject> singletonMap("place", placeOrder);
		// The export data pairs the user whose uploads hold the WSDL with the task mapping.
		project.setExportData(new BPELExportMetaData(userId, mapping));

		IProjectInstanceWriter writer = ProjectInstanceClassLoaderService.getInstance()
				.getInstanceWriter(project.getProjectType().getProjectInstanceWriteQname());
		// The first overload saves the project into the folder and returns the written zip.
		File saved = writer.writeProjectFile(project, tmp.newFolder("projects"));
		try (ZipFile zip = new ZipFile(saved)) {
			assertTrue("the saved project keeps its mapping", zip.getEntry("ordering.mapping") != null);
		}
		// the staging folder still holds the BPMN of an earlier export
		File staging = tmp.newFolder();
		// The assertions below only require this export's entries, so the leftover file does not
		// decide the outcome.
		Files.write(new File(staging, "BPMN_earlier.xml").toPath(), "<definitions/>".getBytes(StandardCharsets.UTF_8));
		// The second overload exports from the saved file and export data in the given format, and
		// returns the archive it builds.
		File bpel = writer.writeProjectFile(saved, project.getExportData(), ExecutableBPMNExportFormat.BPEL, staging);

		// The archive name is derived from the diagram name "ordering".
		assertEquals("BPEL_ordering.zip", bpel.getName());
		try (ZipFile zip = new ZipFile(bpel)) {
			TreeSet<String> names = new TreeSet<String>();
			String process = null;
			for (ZipEntry e : Collections.list(zip.entries())) {
				names.add(e.getName());
				// If several entries end in .bpel, only the last one read is kept.
				if (e.getName().endsWith(".bpel")) {
					process = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			// Passing the entry list as the message shows what the archive held when the check
			// fails.
			assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("BPMN_ordering.xml", "ordering.mapping", "order.wsdl")));
			// (?s) lets the dot cross newlines. The optional prefix accepts a namespaced invoke,
			// and the operation attribute must be double-quoted.
			assertTrue(process, process.matches("(?s).*<(\\w+:)?invoke[^>]*operation=\"placeOrder\".*"));
		}

		// the mapping window's service answers with a download address of the archive, not its path
		final HttpServletRequest request = createNiceMock(HttpServletRequest.class);
		// A nice mock answers unexpected calls with defaults, and anyTimes allows any number of
		// calls to these four.
		expect(request.getScheme()).andReturn("http").anyTimes();
		expect(request.getServerName()).andReturn("localhost").anyTimes();
		expect(request.getServerPort()).andReturn(8080).anyTimes();
		expect(request.getContextPath()).andReturn("").anyTimes();
		replay(request);
		// The anonymous subclass's initializer gives the service a per-thread request, as a
		// servlet call would, so it can build an absolute URL.
		String url = new WSDLReadingServiceImpl() {
			{
				perThreadRequest = new ThreadLocal<HttpServletRequest>();
				perThreadRequest.set(request);
			}
		}.generateBPEL(userId, project.getDefinitions(), mapping);
		String prefix = "http://localhost:8080/bpmneditor/downloadService?" + DownloadServlet.FILE_ID + "=";
		assertTrue(url, url.startsWith(prefix));
		// The text after the prefix is the file id, and DownloadService resolves it to a file with
		// the exported archive's name.
		assertEquals(bpel.getName(), DownloadService.getInstance().getFileToDownload(url.substring(prefix.length())).getName());
	}
}
