package com.sellefen.geasytools.diagrameditor.helper.designer;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;

/**
 * Stands for an element of a designer scenario before it exists: the designer sets the element
 * when the action that creates it runs.
 */
public class DiagramElementProxy<T extends IDiagramElementView> {

	private DiagramDesigner designer;

	private T diagramElement;

	public DiagramElementProxy(DiagramDesigner designer) {
		this.designer = designer;
	}

	public T getDiagramElement() {
		return diagramElement;
	}

	public void setDiagramElement(T diagramElement) {
		this.diagramElement = diagramElement;
	}
}
