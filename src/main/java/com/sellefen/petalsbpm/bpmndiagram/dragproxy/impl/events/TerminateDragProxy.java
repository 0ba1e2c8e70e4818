/*
 * Describes the terminate end event as a draggable entry. It ties the proxy to the TerminateEvent
 * UI element type and overrides the base class's protected accessors with the "Terminate" label, a
 * description and a large and a 16x16 icon path.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.TerminateEvent;

public class TerminateDragProxy extends AbstractBPMNDragProxy {

	public TerminateDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	public IHasDragProxyData getData() {
		return null;
	}

	

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return TerminateEvent.class;
	}

	@Override
	protected String getBigIcon() {
		// Both icon paths use the end-terminate-event file name. The small one only adds the 16x16
		// suffix.
		return "images/ico/bpmn/events/end-terminate-event.png";
	}

	@Override
	protected String getDescription() {
		return "A Terminate End Event will cause the immediate cessation of the process instance at its current level and for any Sub-Processes, but will not terminate a higher-level parent Process";
	}

	@Override
	protected String getLabel() {
		return "Terminate";
	}
	
	
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/end-terminate-event16x16.png";
	}
}
