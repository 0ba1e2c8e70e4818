/*
 * Callback interface through which a lane reports flow nodes entering and leaving its drop zone,
 * with absolute coordinates.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;

public interface LaneListener {
	
	/**
	 * Called before the node is added to the lane's flowNodes.
	 */
	public void onReceiveFlowNode(FlowNodeElement receivedFlowNode, int x, int y);
	public void onFlowNodeOut(FlowNodeElement outFlowNode, int x, int y);
	
}
