/*
 * Describes the top-level message start event for the palette: label "Start Message", a
 * description, big and small icon paths, and StartTopLevelMessageEvent as the element class. The
 * AbstractBPMNDragProxy base reads these values and receives the panel from the constructor, and
 * StartTopLevelMessageMenuDragProxy extends this class.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelMessageEvent;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class StartTopLevelMessageDragProxy extends AbstractBPMNDragProxy{

	public StartTopLevelMessageDragProxy(IUIPanel p) {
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
		return "A Message start event means the process is triggered by an external message";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/start-top-level-message-events.png";
	}

	@Override
	protected String getLabel() {
		return "Start Message";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/start-top-level-message-events16x16.png";
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return StartTopLevelMessageEvent.class;
	}
	
}
