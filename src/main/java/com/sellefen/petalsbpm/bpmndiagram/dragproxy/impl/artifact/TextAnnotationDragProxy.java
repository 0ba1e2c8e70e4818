/*
 * Supplies the text annotation drag proxy, kept in the artifact package rather than with the
 * activities: it gives AbstractBPMNDragProxy its label, description and two icon paths, and
 * reports TextAnnotation as the element type.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.artifact;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.artifacts.TextAnnotation;

public class TextAnnotationDragProxy extends AbstractBPMNDragProxy {

    
    public TextAnnotationDragProxy(IUIPanel uipanel) {
        super(uipanel);
    }


    @Override
    protected String getDescription() {
        // Unlike the activity proxies, the description just repeats the label instead of giving a
        // longer explanation.
        return "Text annotation";
    }


    @Override
    protected String getBigIcon() {
        return "images/ico/bpmn/artifacts/textAnnotation.png";
    }


    @Override
    protected String getLabel() {
        return "Text annotation";
    }

    
    @Override
    public IHasDragProxyData getData() {
        return null;
    }


    /**
     * Reports TextAnnotation as the element this proxy stands for.
     */
    @Override
    public Class<? extends IUIElement> getIUIElementType() {
        return TextAnnotation.class;
    }


    @Override
    protected String getSmallIcon() {
        return "images/ico/bpmn/artifacts/textAnnotation16x16.png";
    }
}
