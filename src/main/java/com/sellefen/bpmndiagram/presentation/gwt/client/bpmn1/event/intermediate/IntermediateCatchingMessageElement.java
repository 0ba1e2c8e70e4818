/*
 * Builds a draggable, connectable intermediate catching-message node from the
 * EVENT_INTERMEDIATE_CATCHING_MESSAGE shape, typed as IntermediateCatchingMessageElementType, with
 * a text label whose id is the node id plus "-label". onLoad thins the outline and sets the label
 * font but leaves the fill alone.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.MagnetDisposition;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public class IntermediateCatchingMessageElement extends FlowNodeElement {

	public IntermediateCatchingMessageElement(String id, String elementLabel, int x, int y) {
		super(new Path(id, BPMNElementsPath.EVENT_INTERMEDIATE_CATCHING_MESSAGE, x, y),
				new IntermediateCatchingMessageElementType());
		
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
		
		// Only the stroke width changes here; no fill attribute is set, so the shape keeps the
		// fill it had after super.onLoad().
		getSvgElement().attr("stroke-width", "0.5");
		
		label.getSvgElement().attr("font-size", "12");
		label.getSvgElement().attr("font-weight", "5");
	}

}
