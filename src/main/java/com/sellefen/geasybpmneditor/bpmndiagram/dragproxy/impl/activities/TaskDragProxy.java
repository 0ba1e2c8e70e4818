/*
 * Fills the abstract hooks of AbstractBPMNDragProxy with fixed values for a BPMN task: a label, a
 * description, a large and a 16x16 icon path, and the Task class that getIUIElementType reports.
 * The class keeps no field of its own, so each method returns the same constant on every call.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.process.activities.Task;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a drop proxy for a task
 * 
 *
 */
public class TaskDragProxy extends AbstractBPMNDragProxy {

	/**
	 * Constructor
	 * 
	 * @param uipanel
	 */
	public TaskDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}
	
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// Returning the class rather than an instance leaves creating the Task to whoever reads
		// this type.
		return Task.class;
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
	protected String getSmallIcon() {
		return "images/ico/bpmn/activity/task16x16.png";
	}

	@Override
	protected String getLabel() {
		return "Task";
	}

}
