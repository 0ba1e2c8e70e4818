/*
 * Draws a message flow connector using the superclass default markers. Each update dots the line
 * and keeps the markers above it. Loading fills the markers white and gives them a z-index of
 * 60000.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.ConnectorFlowNodeElement;

/**
 * This class refers to the messageFlow basic connector component of the BPMN 1.1.
 */
public class MessageFlow extends ConnectorFlowNodeElement{

    public MessageFlow(String id,int x1, int y1) {
        // No marker shapes are passed, so the begin and end markers are whatever the
        // three-argument superclass constructor builds.
        super(id,x1,y1);
    }
    @Override
    public void update(int x1, int y1, int x2, int y2) {
        super.update(x1, y1, x2, y2);
        // The dash style is reapplied after every super.update, so the line stays dotted after
        // each move.
        getLine().attr("stroke-dasharray",".");
        getBeginPoint().getSvgElement().toFront();
        getEndPoint().getSvgElement().toFront();
    }
    @Override
    public void onLoad() {
        super.onLoad();
        getBeginPoint().getSvgElement().attr("fill","#fff");
        getEndPoint().getSvgElement().attr("fill","#fff");
        getBeginPoint().getSvgElement().toFront();
        getEndPoint().getSvgElement().toFront();
        getBeginPoint().getJqueryObject().css("z-index","60000");
        getEndPoint().getJqueryObject().css("z-index","60000");
    }

}
