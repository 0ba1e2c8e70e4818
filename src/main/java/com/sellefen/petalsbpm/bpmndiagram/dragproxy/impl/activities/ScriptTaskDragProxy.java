/*
 * Sets up the drag proxy for script tasks. It reports ScriptTask as the element type and supplies
 * icon paths, a label and a description through the hooks AbstractBPMNDragProxy declares. The
 * constructor only passes the panel to the base class, and no fields are kept here.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.activities.ScriptTask;

/**
 * ScriptTaskDragProxy is a DragProxy that is
 * attached to a ScriptTask BPMN element.
 * */
public class ScriptTaskDragProxy extends AbstractBPMNDragProxy {

	public ScriptTaskDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	/**
	 * Returns the class rather than an instance, which ties the proxy to the script task type
	 * instead of to one drawn element.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return ScriptTask.class;
	}

	/**
	 * The two icon paths differ only by the 16x16 suffix that marks the small one.
	 */
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/activity/task_script16x16.png";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/activity/task_script.png";
	}

	@Override
	protected String getLabel() {
		return "Script task";
	}

	/**
	 * The pieces are joined into one description; the first ends with a space and the second ends
	 * with a space before the + sign, so the words do not run together.
	 */
	@Override
	protected String getDescription() {
		return "A Script Task is executed by a business process engine. " +
				"The modeler or implementer defines a script in a language "+
				"that the engine can interpret.";
	}

	@Override
	public IHasDragProxyData getData() {
		return null;
	}

}
