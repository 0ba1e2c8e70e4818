/*
 * Drop-area group element of a lane: it wraps the given SVG element and keeps a reference to its
 * owning lane.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramGroupElement;

public class LaneDropZone extends DiagramGroupElement {

	private LaneElement lane;

	public LaneDropZone(LaneElement lane, SVGElement svgElement) {
		super(svgElement);
		this.lane = lane;
	}
}
