package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.comment;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

/**
 * This class refers to the Comment basic component of the BPMN 1.1.
 */
public class CommentType extends DiagramElementType  {

    /**
     * Constant labels shared by every CommentType, whatever the instance.
     */
    @Override
    public String getElementTypeDescription() {
        // Descriptive text that stays the same for every comment.
        return "Comment description";
    }

    @Override
    public String getElementTypeName() {
        return "Comment";
    }


}
