/*
 * Sets up the drag proxy for receive tasks. It names ReceiveTask as the element type and passes
 * icon paths, a label and a description to AbstractBPMNDragProxy through its protected hooks. The
 * constructor hands the panel to the base class, and the class keeps no fields of its own.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.activities.ReceiveTask;

/**
 * ReceiveTaskDragProxy is a DragProxy that is
 * attached to a ReceiveTask BPMN element.
 * */
public class ReceiveTaskDragProxy extends AbstractBPMNDragProxy {

	public ReceiveTaskDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	/**
	 * Returns the class itself, so the proxy stands for the receive task type and not for a
	 * particular diagram element.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return ReceiveTask.class;
	}

	/**
	 * Small and big icon paths share a base name and differ only by the 16x16 suffix.
	 */
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/activity/task_receive16x16.png";
	}
	
	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/activity/task_receive.png";
	}
	
	@Override
	protected String getLabel() {
		return "Receive task";
	}
	
	/**
	 * The literals are joined into one text, and each piece ends with a space so the words stay
	 * apart.
	 */
	@Override
	protected String getDescription() {
		return "A Receive Task is a simple Task that is designed to wait for " +
				"a Message to arrive from an external Participant (relative to " +
				"the Process). Once the Message has been received, the Task " +
				"is completed.";
	}

	@Override
	public IHasDragProxyData getData() {
		return null;
	}

}
