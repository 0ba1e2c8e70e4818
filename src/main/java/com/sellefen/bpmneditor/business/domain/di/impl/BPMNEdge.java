package com.sellefen.bpmneditor.business.domain.di.impl;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.ILabel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.LabeledEdge;

/**
 * Edge of a BPMN connecting element, such as a sequence flow or a message flow.
 */
public class BPMNEdge extends LabeledEdge {

	public void addOwnedLabel(ILabel ownedLabel) {
		getOwnedLabels().add(ownedLabel);
	}

	public void removeOwnedLabel(ILabel ownedLabel) {
		getOwnedLabels().remove(ownedLabel);
	}
}
