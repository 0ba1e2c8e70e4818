// Stand-in for the easybpmn BPMN 2.0 diagram interchange model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.bpmn20diagram.api.element;

import java.util.ArrayList;
import java.util.List;

/** The plane of a diagram: its shapes and edges in drawing order. */
public class BPMNPlane extends DiagramElement {
	private final List<DiagramElement> diagramElements = new ArrayList<DiagramElement>();

	public void addDiagramElement(DiagramElement element) {
		diagramElements.add(element);
	}

	public DiagramElement[] getDiagramElement() {
		return diagramElements.toArray(new DiagramElement[0]);
	}
}
