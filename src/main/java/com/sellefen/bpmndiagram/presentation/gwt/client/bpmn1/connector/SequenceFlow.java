/*
 * Draws a sequence flow connector with the superclass default markers, filled black on load.
 * Without an update override, the line keeps the superclass style, and the markers are never sent
 * to front, only raised by z-index.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.ConnectorFlowNodeElement;

/**
 * This class refers to the sequenceFlow basic connector component of the BPMN 1.1.
 */

public class SequenceFlow extends ConnectorFlowNodeElement{



    public SequenceFlow(String id,int x1, int y1) {
    	super(id,x1,y1);
    }

    @Override
         public void onLoad() {
            super.onLoad();
        // Black fill is set on load only; it is not reset when the connector is later updated.
        getBeginPoint().getSvgElement().attr("fill","black");
        getEndPoint().getSvgElement().attr("fill","black");
        getBeginPoint().getJqueryObject().css("z-index","60000");
        getEndPoint().getJqueryObject().css("z-index","60000");
    }


}
