/*
 * Builds a draggable, connectable intermediate throwing-message node drawn with the
 * EVENT_END_THROWING_MESSAGE shape and typed as IntermediateThrowingMessageElementType. The
 * constructor adds a text label whose id is the node id plus "-label" and creates the connection
 * helper. Styling is deferred to onLoad, which thins the outline, fills the shape black and sets
 * the label font.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.MagnetDisposition;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public class IntermediateThrowingMessageElement extends FlowNodeElement {

	public IntermediateThrowingMessageElement(String id, String elementLabel, int x, int y) {
		super(new Path(id, BPMNElementsPath.EVENT_END_THROWING_MESSAGE, x, y),
				new IntermediateThrowingMessageElementType());
		
		label = new DiagramElement(new Text(id + "-label",
				elementLabel,
				50,
				35));

		addDiagramElement(label, 15, 40, true);
		
		isDraggable(true);
		
		// The connection helper is built from this element with the Middles disposition and stored
		// in the inherited connectable field.
		connectable = new Connectable(this, MagnetDisposition.Middles);
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		
		getSvgElement().attr("stroke-width", "0.5");
		getSvgElement().attr("fill", "black");
		
		label.getSvgElement().attr("font-size", "12");
		label.getSvgElement().attr("font-weight", "5");
	}

}
