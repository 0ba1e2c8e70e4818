/*
 * Describes the plain end event for the palette: label "End", a description, big and small icon
 * paths and EndNoneEvent as the element class. The AbstractBPMNDragProxy base reads these values
 * and receives the panel from the constructor, and EndNoneMenuDragProxy extends this class.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndNoneEvent;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class EndNoneDragProxy extends AbstractBPMNDragProxy{

	public EndNoneDragProxy(IUIPanel p) {
		super(p);
	}

	/**
	 * Attaches no drag payload; callers get null.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	protected String getDescription() {
		return "An end event shows the end of a path in a process or subprocess";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/end-none-events.png";
	}

	@Override
	protected String getLabel() {
		return "End";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/end-none-events16x16.png";
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return EndNoneEvent.class;
	}

}
