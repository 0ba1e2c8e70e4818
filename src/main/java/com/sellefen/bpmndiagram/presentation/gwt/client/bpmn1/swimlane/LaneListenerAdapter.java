/*
 * No-op implementation of LaneListener, so a subclass overrides only the callback it needs; both
 * methods ignore their arguments.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

public class LaneListenerAdapter implements LaneListener {

	@Override
	public void onReceiveFlowNode(FlowNodeElement receivedFlowNode,
			int absoluteX, int absoluteY) {
		
	}

	@Override
	public void onFlowNodeOut(FlowNodeElement outFlowNode, int absoluteX,
			int absoluteY) {
		
	}

}
