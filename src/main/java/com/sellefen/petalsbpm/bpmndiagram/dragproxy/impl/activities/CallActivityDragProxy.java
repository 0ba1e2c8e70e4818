/*
 * Sets up the drag proxy for call activities. It reports CallActivity as the element type and
 * supplies the two icon paths, the label and the description through the hooks of
 * AbstractBPMNDragProxy. The panel passed to the constructor goes to the base class, and the class
 * holds no fields.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.activities.CallActivity;

/**
 * CallActivityDragProxy is a DragProxy that is
 * attached to a CallActivity BPMN element.
 * */
public class CallActivityDragProxy extends AbstractBPMNDragProxy {

	public CallActivityDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	/**
	 * Gives the element class rather than an instance, so the proxy is tied to the call activity
	 * type and not to any element already drawn.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return CallActivity.class;
	}

	/**
	 * The small icon differs from the big one only by the 16x16 suffix in its file name.
	 */
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/activity/call-activity16x16.png";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/activity/call-activity.png";
	}

	@Override
	protected String getLabel() {
		return "Call activity";
	}

	@Override
	protected String getDescription() {
		return "A Call Activity represents invocation of either a reusable"
				+ " global task or a process";
	}

	@Override
	public IHasDragProxyData getData() {
		return null;
	}

}
