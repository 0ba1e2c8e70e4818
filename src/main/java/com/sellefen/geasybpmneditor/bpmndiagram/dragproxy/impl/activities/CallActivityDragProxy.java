/*
 * Fills the abstract hooks of AbstractBPMNDragProxy with fixed values for a call activity: a
 * label, a description, a large and a 16x16 icon path, and the CallActivity class. Each method
 * returns a constant and the class keeps no fields, so nothing here changes after construction.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.process.activities.CallActivity;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a drop proxy for a call activity
 * 
 *
 */
public class CallActivityDragProxy extends AbstractBPMNDragProxy {

	public CallActivityDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// Returning the class rather than an instance leaves creating the CallActivity to
		// whichever code reads this type.
		return CallActivity.class;
	}

	@Override
	protected String getDescription() {
		return "A Call Activity represents invocation of either a reusable global task or a process";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/activity/call-activity.png";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/activity/call-activity16x16.png";
	}

	@Override
	protected String getLabel() {
		return "Call activity";
	}
	
}
