/*
 * Builds a draggable node for a top-level conditional start event: its outline is a predefined
 * path placed at x,y, and a text label with the id plus "-label" is attached as a child.
 * Connection magnets sit at the shape's middles, and stroke and font styling waits until onLoad.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.MagnetDisposition;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public class StartTopLevelConditionalElement extends FlowNodeElement {

	public StartTopLevelConditionalElement(String id, String elementLabel, int x, int y) {
		super(new Path(id, BPMNElementsPath.EVENT_START_TOPLEVEL_CONDITIONAL, x, y), new StartTopLevelConditionalElementType());
		// The label is created only after the parent constructor returns, so the parent's
		// context-menu and editor setup run while label is still null.
		label = new DiagramElement(new Text(id + "-label", elementLabel, 50, 35));
		addDiagramElement(label, 15, 40, true);
		isDraggable(true);
		connectable = new Connectable(this, MagnetDisposition.Middles);	
	}

	@Override
	protected void onLoad() {
		// The parent's onLoad runs first, so its z-index settings are in place before the stroke
		// and label font are changed here.
		super.onLoad();
		getSvgElement().attr("stroke-width", "0.5");
		label.getSvgElement().attr("font-size","12");
		label.getSvgElement().attr("font-weight","5");
	}
}
