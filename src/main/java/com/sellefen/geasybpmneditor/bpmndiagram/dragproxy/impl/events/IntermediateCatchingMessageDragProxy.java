/*
 * Describes the intermediate catching message event for the palette: a label, a description, two
 * icon paths under the events folder, and IntermediateCatchingMessageEvent as the element class.
 * The values feed the AbstractBPMNDragProxy base, which also keeps the panel given to the
 * constructor, and IntermediateCatchingMessageMenuDragProxy builds on this class.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.events.IntermediateCatchingMessageEvent;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class IntermediateCatchingMessageDragProxy extends AbstractBPMNDragProxy{

	public IntermediateCatchingMessageDragProxy(IUIPanel p) {
		super(p);
	}

	/**
	 * Attaches no drag payload, so callers get null and must handle it.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	protected String getDescription() {
		return "Can be used to catch a message coming from a participant during a process";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/intermediate-catching-message-events.png";
	}

	@Override
	protected String getLabel() {
		return "Intermediate Catching Message";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/intermediate-catching-message-events16x16.png";
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return IntermediateCatchingMessageEvent.class;
	}

}
