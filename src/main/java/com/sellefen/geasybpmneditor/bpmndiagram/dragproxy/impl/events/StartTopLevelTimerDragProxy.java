/*
 * Describes the timer start event for the palette: label "Start Timer", a description, big and
 * small icon paths, and StartTimerEvent as the element class. These values go to the
 * AbstractBPMNDragProxy base, which also keeps the panel handed to the constructor.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTimerEvent;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class StartTopLevelTimerDragProxy extends AbstractBPMNDragProxy{

	public StartTopLevelTimerDragProxy(IUIPanel p) {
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
		return "A specific time-date or a specific cycle (e.g., every Monday at 9am) can be set that will trigger the start of the Process.";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/start-top-level-timer-event.png";
	}

	@Override
	protected String getLabel() {
		return "Start Timer";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/start-top-level-timer-event16x16.png";
	}

	/**
	 * Returns StartTimerEvent rather than a class with TopLevel in its name; this class is the
	 * element the palette entry produces.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return StartTimerEvent.class;
	}
	
	
}
