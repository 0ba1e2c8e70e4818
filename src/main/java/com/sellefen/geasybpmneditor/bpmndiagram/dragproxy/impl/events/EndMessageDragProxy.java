/*
 * Describes the message end event for dragging onto a diagram: a fixed label, a description, two
 * icon paths and EndMessageEvent as the element class, all read by the AbstractBPMNDragProxy base.
 * EndMessageMenuDragProxy extends this class and inherits every one of these values without
 * overriding them.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndMessageEvent;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class EndMessageDragProxy extends AbstractBPMNDragProxy{

	public EndMessageDragProxy(IUIPanel p) {
		super(p);
	}

	/**
	 * Attaches no drag payload, so callers get null.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	protected String getDescription() {
		return "A Message end event sends a message to an external participant ";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/end-message-events.png";
	}

	@Override
	protected String getLabel() {
		return "End Message";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/end-message-events16x16.png";
	}

	/**
	 * The class returned here decides which diagram element this entry stands for.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return EndMessageEvent.class;
	}

}
