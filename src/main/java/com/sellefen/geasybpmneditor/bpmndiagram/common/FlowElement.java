/*
 * BPMN element that can belong to a Lane and stores a reference to it; the lane stays null until
 * setParentLane is called.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Lane;

public abstract class FlowElement extends CoreBPMNElement
{
	private Lane parentLane;

	public FlowElement(DescriptiveProcessPanel definitionPanel, String id)
	{
		super(definitionPanel, id);
	}

	public Lane getParentLane()
	{
		return parentLane;
	}

	public void setParentLane(Lane parentLane)
	{
		this.parentLane = parentLane;
	}
}
