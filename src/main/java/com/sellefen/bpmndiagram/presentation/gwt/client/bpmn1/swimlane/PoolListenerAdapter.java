package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

/**
 * Does nothing; subclasses override only the callbacks they need.
 */
public class PoolListenerAdapter implements PoolListener {
    /*
     *  Event launched when a lane is received
      */
    public void onReceiveLane(LaneElement receivedlane) {
    }

    public void onRemoveLane(LaneElement oldlane) {
    }

}
