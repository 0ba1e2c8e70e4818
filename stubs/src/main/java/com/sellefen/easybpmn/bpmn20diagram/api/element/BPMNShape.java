// Stand-in for the easybpmn BPMN 2.0 diagram interchange model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.bpmn20diagram.api.element;

public class BPMNShape extends DiagramElement {
	private Bounds bounds;

	public Bounds getBounds() {
		return bounds;
	}

	public void setBounds(Bounds bounds) {
		this.bounds = bounds;
	}
}
