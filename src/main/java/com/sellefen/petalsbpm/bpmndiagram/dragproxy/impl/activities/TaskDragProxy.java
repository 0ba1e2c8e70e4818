/*
 * Supplies the plain task drag proxy: it gives AbstractBPMNDragProxy its label, description and
 * two icon paths, and reports DefaultTask as the element type.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.activities.DefaultTask;

public class TaskDragProxy extends AbstractBPMNDragProxy {

    
    public TaskDragProxy(IUIPanel uipanel) {
        super(uipanel);
    }


    @Override
    public IHasDragProxyData getData() {
        return null;
    }
    
    @Override
    protected String getDescription() {
        return "A Task is an atomic activity";
    }
    
    @Override
    protected String getBigIcon() {
        return "images/ico/bpmn/activity/task.png";
    }

    
    @Override
    protected String getLabel() {
        return "Task";
    }
    
    
    /**
     * The generic "Task" proxy maps to DefaultTask rather than to a class named Task, while the
     * service and user task proxies report their own element classes.
     */
    @Override
    public Class<? extends IUIElement> getIUIElementType() {
        return DefaultTask.class;
    }

    
    @Override
    protected String getSmallIcon() {
        return "images/ico/bpmn/activity/task16x16.png";
    }

}
