/*
 * Supplies the service-task drag proxy: it hands AbstractBPMNDragProxy a label, a description, a
 * large and a 16x16 icon path, and reports ServiceTask as the diagram element type the proxy
 * stands for.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.activities.ServiceTask;

public class ServiceTaskDragProxy extends AbstractBPMNDragProxy {

    public ServiceTaskDragProxy(IUIPanel uipanel) {
        super(uipanel);
    }


    @Override
    public IHasDragProxyData getData() {
        return null;
    }


    @Override
    protected String getDescription() {
        return "A Service Task is a Task that uses some sort of service, which could be a Web service or an automated application.";
    }


    @Override
    protected String getBigIcon() {
        return "images/ico/bpmn/activity/task_service.png";
    }


    @Override
    protected String getLabel() {
        return "Service task";
    }

    
    /**
     * The class returned here ties this proxy to the ServiceTask element, so changing it changes
     * which element type the proxy reports.
     */
    @Override
    public Class<? extends IUIElement> getIUIElementType() {
        return ServiceTask.class;
    }

  
    @Override
    protected String getSmallIcon() {
        return "images/ico/bpmn/activity/task_service16x16.png";
    }

}
