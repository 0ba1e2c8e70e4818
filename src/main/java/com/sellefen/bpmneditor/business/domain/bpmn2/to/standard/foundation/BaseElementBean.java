package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

/**
 * BPMN element with an identifier; the model element of a diagram element.
 */
public abstract class BaseElementBean extends BPMNElementBean implements IBaseElementBean, IModelElement {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
