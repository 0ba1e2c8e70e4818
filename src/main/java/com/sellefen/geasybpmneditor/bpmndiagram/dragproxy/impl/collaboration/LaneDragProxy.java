/*
 * Fills the abstract hooks of AbstractBPMNDragProxy with fixed values for a lane: a label, a
 * description, a large and a 16x16 icon path under the collaboration image folder, and the Lane
 * class. Every override returns a constant, so repeated calls always give identical results.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.collaboration;

import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Lane;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a drop proxy for a lane
 * 
 *
 */
public class LaneDragProxy extends AbstractBPMNDragProxy {

	public LaneDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// Returning the class leaves creation of the Lane element to the code that reads this
		// type.
		return Lane.class;
	}

	@Override
	protected String getDescription() {
		return "A Lane is a partition that is used to organize and categorize activities within a Pool";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/collaboration/lane.png";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/collaboration/lane16x16.png";
	}

	@Override
	protected String getLabel() {
		return "Lane";
	}

}
