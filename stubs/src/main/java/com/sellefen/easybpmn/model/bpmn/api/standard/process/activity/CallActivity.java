// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;

import javax.xml.namespace.QName;

/** A call activity: the QName of the process or other callable element that it calls. */
public class CallActivity extends FlowNode {
	private QName calledElement;

	public QName getCalledElement() {
		return calledElement;
	}

	public void setCalledElement(QName calledElement) {
		this.calledElement = calledElement;
	}
}
