package com.sellefen.bpmneditor.business.domain.di.api;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;

/**
 * Interchange model of a BPMN diagram.
 */
public interface IBPMNDiagram extends IDiagram {

	/**
	 * A copy of the diagram and of its elements, which refer to the same model elements.
	 */
	public IBPMNDiagram getClone();
}
