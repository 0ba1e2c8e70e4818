// Stand-in for the cysafen XML binding (not served): small replacement written from its callers; it binds the BPMN DI classes of easybpmn.bpmn20diagram.
package com.sellefen.cysafen.api;

import static com.sellefen.cysafen.api.XmlObjectWriter.BPMNDI;
import static com.sellefen.cysafen.api.XmlObjectWriter.DC;
import static com.sellefen.cysafen.api.XmlObjectWriter.DI;

import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNPlane;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNShape;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Bounds;
import com.sellefen.easybpmn.bpmn20diagram.api.element.DiagramElement;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Point;

import java.io.InputStream;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads BPMN 2.0 diagram interchange XML into a BPMNDiagram: the first BPMNDiagram element of the
 * document, which may stand alone or inside BPMN definitions.
 */
public class XmlObjectReader {

	public Object readDocument(InputStream in, Class<?> type) throws XmlObjectReadException {
		if (type != BPMNDiagram.class) {
			throw new XmlObjectReadException("Not a bound class: " + type.getName(), null);
		}
		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			doc = factory.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new XmlObjectReadException("Could not read the diagram: " + e.getMessage(), e);
		}
		Element root = (Element) doc.getElementsByTagNameNS(BPMNDI, "BPMNDiagram").item(0);
		if (root == null) {
			throw new XmlObjectReadException("The document holds no BPMNDiagram", null);
		}
		BPMNDiagram diagram = new BPMNDiagram();
		diagram.setId(attr(root, "id"));
		diagram.setName(attr(root, "name"));
		Element planeElement = child(root, BPMNDI, "BPMNPlane");
		if (planeElement == null) {
			return diagram;
		}
		BPMNPlane plane = base(new BPMNPlane(), planeElement);
		diagram.setBPMNPlane(plane);
		for (Node n = planeElement.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element) || !BPMNDI.equals(n.getNamespaceURI())) {
				continue;
			}
			Element x = (Element) n;
			if ("BPMNShape".equals(x.getLocalName())) {
				BPMNShape shape = base(new BPMNShape(), x);
				Element b = child(x, DC, "Bounds");
				if (b != null) {
					Bounds bounds = new Bounds();
					bounds.setX(number(b, "x"));
					bounds.setY(number(b, "y"));
					bounds.setWidth(number(b, "width"));
					bounds.setHeight(number(b, "height"));
					shape.setBounds(bounds);
				}
				plane.addDiagramElement(shape);
			} else if ("BPMNEdge".equals(x.getLocalName())) {
				BPMNEdge edge = base(new BPMNEdge(), x);
				edge.setSourceElement(qname(x, "sourceElement"));
				edge.setTargetElement(qname(x, "targetElement"));
				for (Node w = x.getFirstChild(); w != null; w = w.getNextSibling()) {
					if (w instanceof Element && DI.equals(w.getNamespaceURI()) && "waypoint".equals(w.getLocalName())) {
						Point p = new Point();
						p.setX(number((Element) w, "x"));
						p.setY(number((Element) w, "y"));
						edge.addWayPoint(p);
					}
				}
				plane.addDiagramElement(edge);
			}
		}
		return diagram;
	}

	private static <T extends DiagramElement> T base(T de, Element x) {
		de.setId(attr(x, "id"));
		de.setBpmnElement(qname(x, "bpmnElement"));
		return de;
	}

	private static Element child(Element x, String ns, String localName) {
		for (Node n = x.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ns.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName())) {
				return (Element) n;
			}
		}
		return null;
	}

	/** The reference without its prefix, as a QName of no namespace. */
	private static QName qname(Element x, String name) {
		String value = attr(x, name);
		return value == null ? null : new QName(value.substring(value.indexOf(':') + 1));
	}

	private static double number(Element x, String name) {
		String value = attr(x, name);
		return value == null ? 0 : Double.parseDouble(value);
	}

	private static String attr(Element x, String name) {
		return x.hasAttribute(name) ? x.getAttribute(name) : null;
	}
}
