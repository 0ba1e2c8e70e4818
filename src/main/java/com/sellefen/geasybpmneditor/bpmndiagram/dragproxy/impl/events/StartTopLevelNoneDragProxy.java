/*
 * Describes the plain top-level start event for the palette: label "Start", a description, two
 * icon paths and StartTopLevelNoneEvent as the element class. The AbstractBPMNDragProxy base
 * consumes these values along with the panel passed to the constructor, and
 * StartTopLevelNoneMenuDragProxy extends this class.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelNoneEvent;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class StartTopLevelNoneDragProxy extends AbstractBPMNDragProxy{

	public StartTopLevelNoneDragProxy(IUIPanel p) {
		super(p);
	}

	/**
	 * Attaches no drag payload; callers receive null.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	protected String getDescription() {
		return "A start event shows where a Process can begin";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/start-top-level-none-events.png";
	}

	@Override
	protected String getLabel() {
		return "Start";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/start-top-level-none-events16x16.png";
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return StartTopLevelNoneEvent.class;
	}

}
