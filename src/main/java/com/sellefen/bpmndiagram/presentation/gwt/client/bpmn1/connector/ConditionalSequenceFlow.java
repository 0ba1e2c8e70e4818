/*
 * Draws a conditional sequence flow connector. Its start marker is a closed triangle path and its
 * end marker is the shape in CONNECTOR_CONDITIONAL_SEQUENCE_FLOW. Updates keep both markers above
 * the line, and loading also fills them white and raises their z-index.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.ConnectorFlowNodeElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.google.gwt.user.client.DOM;

/**
 * This class refers to the ConditionalSequenceFlow  basic component of the BPMN 1.1.
 */


public class ConditionalSequenceFlow extends ConnectorFlowNodeElement{


    public ConditionalSequenceFlow(String id,int x1, int y1) {
    // The start path runs from (0,0) to (10,5) to (0,10) and closes, forming a triangle 10 units
    // wide and tall, placed at (x1, y1). The end path is offset by X2_DISTANCE and Y2_DISTANCE.
    super(id, new Path(DOM.createUniqueId(), "M 0 0 L 10 5 L 0 10 z", x1, y1),new Path(DOM.createUniqueId(), BPMNElementsPath.CONNECTOR_CONDITIONAL_SEQUENCE_FLOW,x1+X2_DISTANCE,y1+Y2_DISTANCE));

}

    @Override
    public void update(int x1, int y1, int x2, int y2) {
        super.update(x1, y1, x2, y2);
        getBeginPoint().getSvgElement().toFront();
        getEndPoint().getSvgElement().toFront();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The white fill is set once on load, before the markers are raised, so updates change
        // only their stacking, not their colour.
        getBeginPoint().getSvgElement().attr("fill","#fff");
        getEndPoint().getSvgElement().attr("fill","#fff");
        getBeginPoint().getSvgElement().toFront();
        getEndPoint().getSvgElement().toFront();
        getBeginPoint().getJqueryObject().css("z-index","60000");
        getEndPoint().getJqueryObject().css("z-index","60000");
    }

}
