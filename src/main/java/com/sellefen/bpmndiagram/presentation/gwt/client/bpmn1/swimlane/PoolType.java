/*
 * Describes the pool element type with the fixed name "Pool"; PoolElement passes it to the diagram
 * base class.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class PoolType extends DiagramElementType {

    public String getElementTypeDescription() {
        return "Pool description";
    }

    public String getElementTypeName() {
        return "Pool";
    }
}
