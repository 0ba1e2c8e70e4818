package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

/**
 * This class refers to the Task basic component of the BPMN 1.1.
 */
public class TaskType extends DiagramElementType {

    /**
     * Constant labels shared by every TaskType, whatever the instance.
     */
    @Override
    public String getElementTypeDescription() {
        // Descriptive text that stays the same for every task.
        return "Task description";
    }

    @Override
    public String getElementTypeName() {
        return "Task";
    }


}
