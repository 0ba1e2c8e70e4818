/*
 * Draws an association connector with a path marker at its start and a small rectangle marker at
 * its end. On every update it dots the line and raises both markers over it. On load it also gives
 * the markers a high CSS z-index.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.ConnectorFlowNodeElement;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Rectangle;
import com.google.gwt.user.client.DOM;

/**
 *
 * This class refers to the AssociationUnidirectional basic component of the BPMN 1.1.
 */


public class AssociationUnidirectional extends ConnectorFlowNodeElement{

    /**
     * The start path sits at (x1, y1), and the 6 by 6 rectangle is offset by the inherited
     * X2_DISTANCE and Y2_DISTANCE constants; DOM.createUniqueId gives each shape its own id.
     */
    public AssociationUnidirectional(String id, int x1, int y1) {
        super(id, new Path(DOM.createUniqueId(), BPMNElementsPath.CONNECTOR_ASSOCIATION_BEGINPOINT, x1, y1),new Rectangle(DOM.createUniqueId(),x1+X2_DISTANCE,y1+Y2_DISTANCE, 6, 6, 5));
    }

    @Override
    public void update(int x1, int y1, int x2, int y2) {
        super.update(x1, y1, x2, y2);
        // Applied after super.update so that the dash style is set on the line as the superclass
        // leaves it.
        getLine().attr("stroke-dasharray",".");
        // Brought to front after the line update so the markers are drawn over the line, not
        // hidden beneath it.
        getBeginPoint().getSvgElement().toFront();
        getEndPoint().getSvgElement().toFront();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getBeginPoint().getSvgElement().toFront();
        getEndPoint().getSvgElement().toFront();
        // The z-index of 60000 raises the markers' HTML elements over other page content as well
        // as within the SVG.
        getBeginPoint().getJqueryObject().css("z-index","60000");
        getEndPoint().getJqueryObject().css("z-index","60000");
    }


}
