// Stand-in for the cysafen XML binding (not served): small replacement written from its callers; it binds the BPMN DI classes of easybpmn.bpmn20diagram.
package com.sellefen.cysafen.api;

import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNShape;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Bounds;
import com.sellefen.easybpmn.bpmn20diagram.api.element.DiagramElement;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Point;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Writes a BPMNDiagram into a document as BPMN 2.0 diagram interchange XML. */
public class XmlObjectWriter {
	static final String BPMNDI = "http://www.omg.org/spec/BPMN/20100524/DI";
	static final String DC = "http://www.omg.org/spec/DD/20100524/DC";
	static final String DI = "http://www.omg.org/spec/DD/20100524/DI";

	/** Makes the object the root of the empty document; only a BPMNDiagram can be written. */
	public void writeDocument(Object object, Document doc) {
		if (!(object instanceof BPMNDiagram)) {
			throw new IllegalArgumentException("Not a bound object: " + object);
		}
		BPMNDiagram diagram = (BPMNDiagram) object;
		Element root = doc.createElementNS(BPMNDI, "bpmndi:BPMNDiagram");
		doc.appendChild(root);
		root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:bpmndi", BPMNDI);
		root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:dc", DC);
		root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:di", DI);
		attr(root, "id", diagram.getId());
		attr(root, "name", diagram.getName());
		if (diagram.getBPMNPlane() == null) {
			return;
		}
		Element plane = element(root, BPMNDI, "bpmndi:BPMNPlane", diagram.getBPMNPlane());
		for (DiagramElement de : diagram.getBPMNPlane().getDiagramElement()) {
			if (de instanceof BPMNShape) {
				Element shape = element(plane, BPMNDI, "bpmndi:BPMNShape", de);
				Bounds b = ((BPMNShape) de).getBounds();
				if (b != null) {
					Element bounds = element(shape, DC, "dc:Bounds", null);
					attr(bounds, "x", number(b.getX()));
					attr(bounds, "y", number(b.getY()));
					attr(bounds, "width", number(b.getWidth()));
					attr(bounds, "height", number(b.getHeight()));
				}
			} else if (de instanceof BPMNEdge) {
				BPMNEdge edge = (BPMNEdge) de;
				Element e = element(plane, BPMNDI, "bpmndi:BPMNEdge", de);
				attr(e, "sourceElement", local(edge.getSourceElement()));
				attr(e, "targetElement", local(edge.getTargetElement()));
				for (Point p : edge.getWaypoint()) {
					Element w = element(e, DI, "di:waypoint", null);
					attr(w, "x", number(p.getX()));
					attr(w, "y", number(p.getY()));
				}
			}
		}
	}

	private static Element element(Element parent, String ns, String tag, DiagramElement de) {
		Element x = parent.getOwnerDocument().createElementNS(ns, tag);
		parent.appendChild(x);
		if (de != null) {
			attr(x, "id", de.getId());
			attr(x, "bpmnElement", local(de.getBpmnElement()));
		}
		return x;
	}

	private static String local(QName name) {
		return name == null ? null : name.getLocalPart();
	}

	/** A whole number without a fraction, as in "120"; others as Java writes doubles. */
	private static String number(double value) {
		return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(value);
	}

	private static void attr(Element x, String name, String value) {
		if (value != null) {
			x.setAttribute(name, value);
		}
	}
}
