/*
 * Builds a draggable, connectable diagram shape for an exclusive gateway. The outline is a Path
 * drawn from BPMNElementsPath.GATEWAY_EXCLUSIVE at x, y, wrapped with an ExclusiveGatewayType. A
 * Text label is added as a child element, and its id is the element id plus "-label". The
 * Connectable uses MagnetDisposition.Middles. On load, after the base class's onLoad, the path is
 * filled black and the label gets font size 12 and font weight 5.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.connector.MagnetDisposition;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

public class ExclusiveGatewayElement extends FlowNodeElement {	

	public ExclusiveGatewayElement(String id, String elementLabel, int x, int y) {
		super(
				new Path (id, BPMNElementsPath.GATEWAY_EXCLUSIVE, x, y),
				new ExclusiveGatewayType()
				);

		//Label configuration.
		this.label = new DiagramElement(new Text(id + "-label", elementLabel, 50, 35));
		this.addDiagramElement(this.label, 15, 40 , true);
		this.isDraggable(true);
		this.connectable = new Connectable(this, MagnetDisposition.Middles);
		
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		this.getSvgElement().attr("fill", "black");
		this.label.getSvgElement().attr("font-size", "12");
		this.label.getSvgElement().attr("font-weight", "5");
	}
}
