/*
 * Draws a connector between two SVG elements, or starting from a single point, and shows its
 * selection state by switching both its border and its fill between red and black.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation;

import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;

public class ConnectorFlowNodeElement extends DiagramConnector implements Selectable {

	public ConnectorFlowNodeElement(String id, SVGElement beginPoint,
			SVGElement endPoint) {
		super(id, beginPoint, endPoint);
	}
	
	
	public ConnectorFlowNodeElement(String id, int x1, int y1){
		super(id, x1, y1);
	}

	/**
	 * Both colours are set, not just the border as in flow nodes, so a selected line stands out as
	 * a whole.
	 */
	public void isDeselected() {
		setBorderColor("black");
		setBackgroundColor("black");
	}

	public void isSelected() {
		setBorderColor("red");
		setBackgroundColor("red");
	}
}
