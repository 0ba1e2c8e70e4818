// Stand-in for the easybpmn BPMN 2.0 diagram interchange model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.bpmn20diagram.api.element;

import javax.xml.namespace.QName;

/** A plane, shape or edge: its id and the QName of the model element it shows. */
public abstract class DiagramElement {
	private String id;
	private QName bpmnElement;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public QName getBpmnElement() {
		return bpmnElement;
	}

	public void setBpmnElement(QName bpmnElement) {
		this.bpmnElement = bpmnElement;
	}
}
