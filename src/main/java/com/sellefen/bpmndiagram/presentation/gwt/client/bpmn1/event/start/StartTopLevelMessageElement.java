/*
 * Builds a draggable node for a top-level message start event from a predefined path at x,y, with
 * a text label whose id is the node id plus "-label". The node gets middle-positioned connection
 * magnets and, once loaded, a thin stroke and a 12-point label.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.MagnetDisposition;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public class StartTopLevelMessageElement extends FlowNodeElement{

	public StartTopLevelMessageElement(String id, String elementLabel, int x, int y) {
		super(new Path(id, BPMNElementsPath.EVENT_START_TOPLEVEL_MESSAGE, x, y), new StartTopLevelMessageElementType());
		// Assigned after super returns; until then the inherited label field is null, including
		// while the parent constructor calls setupContextMenu.
		label = new DiagramElement(new Text(id + "-label", elementLabel, 50, 35));
		addDiagramElement(label, 15, 40, true);
		isDraggable(true);
		connectable = new Connectable(this, MagnetDisposition.Middles);	
	}

	@Override
	protected void onLoad() {
		// Calling super first keeps the parent's z-index setup, then the stroke and label font are
		// adjusted on top of it.
		super.onLoad();
		getSvgElement().attr("stroke-width", "0.5");
		label.getSvgElement().attr("font-size","12");
		label.getSvgElement().attr("font-weight","5");
	}
}
