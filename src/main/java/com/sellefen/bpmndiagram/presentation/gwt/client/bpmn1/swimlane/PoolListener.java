package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

/**
 * Callbacks from PoolElement. onRemoveLane runs before the lane leaves the pool's list.
 */
public interface PoolListener {
    /*
    *  Event launched when a lane is received
     */
    void onReceiveLane(LaneElement receivedlane);

    void onRemoveLane(LaneElement oldlane);
}
