/*
 * Supplies the user-task drag proxy: its label, description and a large and a 16x16 icon path go
 * to AbstractBPMNDragProxy, and UserTask is reported as the element type.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.activities.UserTask;

public class UserTaskDragProxy extends AbstractBPMNDragProxy {

    
    public UserTaskDragProxy(IUIPanel uipanel) {
        super(uipanel);
    }

    @Override
    public IHasDragProxyData getData() {
        return null;
    }

    @Override
    protected String getDescription() {
        // The description uses typographic curly quotes rather than ASCII ones, so the file's
        // character encoding has to be kept when editing it.
        return "A User Task is a typical “workflow” Task where a human performer performs the Task with the assistance of a software application and is scheduled through a task list manager of some sort.";
    }

    @Override
    protected String getBigIcon() {
        return "images/ico/bpmn/activity/task_user.png";
    }

    @Override
    protected String getLabel() {
        return "User task";
    }
    
    /**
     * Reports UserTask as the element this proxy stands for.
     */
    @Override
    public Class<? extends IUIElement> getIUIElementType() {
        return UserTask.class;
    }
    
    @Override
    protected String getSmallIcon() {
        return "images/ico/bpmn/activity/task_user16x16.png";
    }
}
