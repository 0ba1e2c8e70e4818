/*
 * Event contract that hands its receiver the diagram view it carries.
 */
package com.sellefen.geasytools.diagrameditor.api.events.builder;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;

public interface IBuildDiagramInterchangeCompleteEvent {
	IDiagramView getDiagramView();
}
