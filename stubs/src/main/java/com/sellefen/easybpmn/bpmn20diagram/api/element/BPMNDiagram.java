// Stand-in for the easybpmn BPMN 2.0 diagram interchange model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.bpmn20diagram.api.element;

public class BPMNDiagram {
	private String id;
	private String name;
	private BPMNPlane plane;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BPMNPlane getBPMNPlane() {
		return plane;
	}

	public void setBPMNPlane(BPMNPlane plane) {
		this.plane = plane;
	}
}
