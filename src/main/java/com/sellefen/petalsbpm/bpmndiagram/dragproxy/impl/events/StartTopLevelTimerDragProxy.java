/*
 * Describes the timer start event as a draggable entry. The proxy stands for the StartTimerEvent
 * UI element type, and it supplies the "Start Timer" label, a description and a large and a 16x16
 * icon path.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.StartTimerEvent;

public class StartTopLevelTimerDragProxy extends AbstractBPMNDragProxy {

	public StartTopLevelTimerDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	public IHasDragProxyData getData() {
		return null;
	}

	

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// The element type is StartTimerEvent, while the plain start proxy maps to
		// StartTopLevelNoneEvent, even though both icon paths here use the start-top-level prefix.
		return StartTimerEvent.class;
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/start-top-level-timer-event.png";
	}

	@Override
	protected String getDescription() {
		return "A specific time-date or a specific cycle (e.g., every Monday at 9am) can be set that will trigger the start of the Process.";
	}

	@Override
	protected String getLabel() {
		return "Start Timer";
	}
	
	
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/start-top-level-timer-event16x16.png";
	}
}
