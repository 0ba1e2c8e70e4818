/*
 * Builds a draggable node for a top-level "none" start event from a predefined path at x,y, with a
 * child text label and connection magnets at the shape's middles. On load it fills the shape black
 * and raises its stacking order above the default used by the parent class.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.MagnetDisposition;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public class StartTopLevelNoneElement extends FlowNodeElement {

	public StartTopLevelNoneElement(String id, String elementLabel, int x, int y) {
		super(new Path(id, BPMNElementsPath.EVENT_START_TOPLEVEL_NONE, x, y), new StartTopLevelNoneType());
		
		// The parent constructor has already finished, so the label exists only from this point
		// on.
		label = new DiagramElement(new Text(id + "-label", elementLabel, 50, 35));
		addDiagramElement(label, 15, 40, true);
		isDraggable(true);
		connectable = new Connectable(this, MagnetDisposition.Middles);
	}
	
	@Override
	protected void onLoad() {
		super.onLoad();
		getSvgElement().attr("stroke-width", "0.5");
		getSvgElement().attr("fill", "black");
		// This runs after super.onLoad, so it replaces the 10000 z-index set there and stacks this
		// node above nodes left at that default.
		getJqueryObject().css("z-index", "50000");
		label.getSvgElement().attr("font-size","12");
		label.getSvgElement().attr("font-weight","5");
	}
}
