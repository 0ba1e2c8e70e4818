/*
 * Builds a draggable, connectable node drawn with the EVENT_START_TOPLEVEL_NONE shape and typed as
 * IntermediateEmptyElementType. The constructor adds a text label whose id is the node id plus
 * "-label". onLoad fills the shape black and sets the label font.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.MagnetDisposition;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public class IntermediateEmptyElement extends FlowNodeElement {

	public IntermediateEmptyElement(String id, String elementLabel, int x, int y) {
		super(new Path(id, BPMNElementsPath.EVENT_START_TOPLEVEL_NONE, x, y),
				new IntermediateEmptyElementType());
		
		label = new DiagramElement(new Text(id + "-label",
				elementLabel,
				50,
				35));

		addDiagramElement(label, 15, 40, true);
		
		isDraggable(true);
		
		connectable = new Connectable(this, MagnetDisposition.Middles);
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		
		// Unlike the stroke-width setting used by the other event nodes, only the fill is set
		// here, so the outline width stays as loaded.
		getSvgElement().attr("fill", "black");
		
		label.getSvgElement().attr("font-size", "12");
		label.getSvgElement().attr("font-weight", "5");
	}

}
