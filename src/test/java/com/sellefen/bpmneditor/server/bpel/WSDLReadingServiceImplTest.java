/*
 * Tests WSDLReadingServiceImpl.getWSDLInfo by writing files into the upload directory that
 * FileManagementServiceImpl resolves for a per-instance user id, then reading that user's files
 * back through the service. Each test must call upload before its assertions, because
 * removeUploads deletes every file in uploadDir and then the directory itself. The first test
 * checks the transfer objects built from one WSDL: the target namespace as its name, two messages,
 * the service, and the port type's operation with its input and output message names. The second
 * checks that a file which is not WSDL is left out of the list and named in the error message,
 * while the valid WSDL still comes through.
 */
package com.sellefen.bpmneditor.server.bpel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sellefen.bpmneditor.mapping.server.file.upload.FileManagementServiceImpl;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.OperationTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.ServiceTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfo;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfoList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Reading the WSDL files uploaded for the BPEL mapping, as the WSDLReadingService servlet does.
 */
public class WSDLReadingServiceImplTest {

	/**
	 * One schema with two elements, two messages, one port type with the operation placeOrder, one
	 * binding and one service OrderService; the counts and names asserted in the first test come
	 * from this text.
	 */
	private static final String WSDL = "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'"
			+ " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/' xmlns:tns='urn:order' xmlns:xsd='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:order'>"
			+ "<types><xsd:schema targetNamespace='urn:order'><xsd:element name='order' type='xsd:string'/>"
			+ "<xsd:element name='receipt' type='xsd:string'/></xsd:schema></types>"
			+ "<message name='OrderRequest'><part name='body' element='tns:order'/></message>"
			+ "<message name='OrderResponse'><part name='body' element='tns:receipt'/></message>"
			+ "<portType name='OrderPortType'><operation name='placeOrder'>"
			+ "<input message='tns:OrderRequest'/><output message='tns:OrderResponse'/></operation></portType>"
			+ "<binding name='OrderBinding' type='tns:OrderPortType'><soap:binding style='document'"
			+ " transport='http://schemas.xmlsoap.org/soap/http'/></binding>"
			+ "<service name='OrderService'><port name='p' binding='tns:OrderBinding'/></service>"
			+ "</definitions>";

	/**
	 * The nanoTime suffix gives each test instance its own user id, so its upload directory holds
	 * only the files that this test wrote.
	 */
	private final String userId = "test-" + System.nanoTime();
	private File uploadDir;

	private void upload(String name, String content) throws Exception {
		// uploadDir is set only here; removeUploads reads it, so a test that never calls upload
		// leaves it null for the cleanup.
		uploadDir = new File(FileManagementServiceImpl.getUploadDirAbsolutePath(userId));
		// mkdirs also creates missing parents; on a second upload the directory already exists, it
		// returns false, and the result is ignored.
		uploadDir.mkdirs();
		Files.write(new File(uploadDir, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void removeUploads() {
		// Deletes the files first, because File.delete removes a directory only when it is empty.
		for (File f : uploadDir.listFiles()) f.delete();
		uploadDir.delete();
	}

	@Test
	public void uploadedWsdlShowsItsServicesAndOperations() throws Exception {
		upload("order.wsdl", WSDL);

		WSDLInfoList list = new WSDLReadingServiceImpl().getWSDLInfo(userId);

		// An empty error message means that no uploaded file failed to read.
		assertEquals("", list.getErrorMessage());
		assertEquals(1, list.getInfos().size());
		WSDLInfo info = list.getInfos().get(0);
		// The WSDL's name is taken from its targetNamespace attribute, not from the file name
		// order.wsdl.
		assertEquals("urn:order", info.getWsdlName());
		assertEquals(2, info.getMessages().size());
		ServiceTO service = info.getServices().get(0);
		assertEquals("OrderService", service.getServiceName());
		// Operations are grouped by port type name within each service.
		List<OperationTO> ops = service.getOperations().get("OrderPortType");
		assertEquals(1, ops.size());
		assertEquals("placeOrder", ops.get(0).getOperationName());
		assertEquals("OrderRequest", ops.get(0).getInput());
		assertEquals("OrderResponse", ops.get(0).getOutput());
		// Each operation keeps a link back to the WSDLInfo it was read from.
		assertEquals(info, ops.get(0).getParentWSDLInfo());
	}

	@Test
	public void fileThatIsNotWsdlIsRejectedAndLeftOut() throws Exception {
		upload("order.wsdl", WSDL);
		upload("notes.txt", "not a WSDL file");

		WSDLInfoList list = new WSDLReadingServiceImpl().getWSDLInfo(userId);

		assertEquals(1, list.getInfos().size());
		assertEquals("urn:order", list.getInfos().get(0).getWsdlName());
		// The error text is also passed as the assertion message, so a failure prints what the
		// service reported instead.
		assertTrue(list.getErrorMessage(), list.getErrorMessage().contains("Error while reading notes.txt"));
	}
}
