/*
 * Builds an XML document with a root element "mapping" and one "entry" per element id, each
 * holding an "operation" or "message" element. It then serializes the document with two-space
 * indentation and returns the text. Any parser or transformer failure propagates as the thrown
 * exception.
 */
package com.sellefen.bpmneditor.mapping.server.file.serialization;

import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.MessageTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.OperationTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;

import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes the content of a ".mapping" file: for each diagram element id, the WSDL operation or
 * message it is mapped to, named by the WSDL target namespace, service, interface and name.
 */
public class MappingSerializer {

	public static String serializeMapping(Map<String, WSDLMappingObject> mapping) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("mapping");
		doc.appendChild(root);
		// Copying into a TreeMap orders entries by element id, so the same mapping always gives
		// the same text whatever the map's order.
		for (Map.Entry<String, WSDLMappingObject> e : new TreeMap<String, WSDLMappingObject>(mapping).entrySet()) {
			Element entry = doc.createElement("entry");
			entry.setAttribute("id", e.getKey());
			Element target;
			// Every value that is not an OperationTO is cast to MessageTO, so values must be one
			// of these two.
			if (e.getValue() instanceof OperationTO) {
				OperationTO op = (OperationTO) e.getValue();
				target = doc.createElement("operation");
				target.setAttribute("service", op.getParentService().getServiceName());
				// The interface is found by scanning all interfaces of the parent service; if the
				// operation is listed under several, the last one met is kept, and if none lists
				// it, no interface attribute is written.
				for (Map.Entry<String, List<OperationTO>> itf : op.getParentService().getOperations().entrySet()) {
					if (itf.getValue().contains(op)) target.setAttribute("interface", itf.getKey());
				}
				target.setAttribute("name", op.getOperationName());
			} else {
				target = doc.createElement("message");
				target.setAttribute("name", ((MessageTO) e.getValue()).getMessageName());
			}
			// Both element kinds get the namespace attribute, taken from the parent WSDL
			// information's getWsdlName.
			target.setAttribute("namespace", e.getValue().getParentWSDLInfo().getWsdlName());
			entry.appendChild(target);
			root.appendChild(entry);
		}
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		// This output key is read by the Xalan-based transformer in the JDK and sets two spaces
		// per nesting level.
		t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		StringWriter out = new StringWriter();
		t.transform(new DOMSource(doc), new StreamResult(out));
		return out.toString();
	}
}
