/*
 * Describes the intermediate catching timer event for the palette: a label, a long description, a
 * big icon and a 16x16 icon path, and IntermediateCatchingTimerEvent as the element class. The
 * AbstractBPMNDragProxy base consumes these values and keeps the panel passed to the constructor.
 * Unlike the message events, this proxy has no menu subclass shown alongside it.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.events.IntermediateCatchingTimerEvent;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class IntermediateCatchingTimerDragProxy extends AbstractBPMNDragProxy{

	public IntermediateCatchingTimerDragProxy(IUIPanel p) {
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
		// The text is returned exactly as written, including its example and trailing space.
		return "In normal flow the Timer Intermediate Event acts as a delay mechanism based on a specific time-date or a specific cycle (e.g., every Monday at 9am) can be set that will trigger the Event ";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/intermediate-catching-timer-event.png";
	}

	@Override
	protected String getLabel() {
		return "Intermediate Catching Timer";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/intermediate-catching-timer-event16x16.png";
	}


	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return IntermediateCatchingTimerEvent.class;
	}

}
