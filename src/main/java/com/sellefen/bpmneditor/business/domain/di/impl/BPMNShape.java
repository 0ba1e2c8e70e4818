package com.sellefen.bpmneditor.business.domain.di.impl;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.ILabel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.LabeledShape;

/**
 * Shape of a BPMN element, such as a pool, a lane, a task, an event or a gateway.
 */
public class BPMNShape extends LabeledShape {

	public void addOwnedLabel(ILabel ownedLabel) {
		getOwnedLabels().add(ownedLabel);
	}

	public void removeOwnedLabel(ILabel ownedLabel) {
		getOwnedLabels().remove(ownedLabel);
	}
}
