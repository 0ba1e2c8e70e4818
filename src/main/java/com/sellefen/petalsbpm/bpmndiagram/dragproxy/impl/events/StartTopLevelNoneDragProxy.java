/*
 * Describes the plain start event as a draggable entry. It ties the proxy to the
 * StartTopLevelNoneEvent UI element type and overrides the base class's protected accessors with a
 * label, a description and two icon paths, one large and one 16x16.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.StartTopLevelNoneEvent;

public class StartTopLevelNoneDragProxy extends AbstractBPMNDragProxy {

	public StartTopLevelNoneDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	public IHasDragProxyData getData() {
		return null;
	}

	

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// Returns the class literal rather than an instance, so every proxy of this class stands
		// for the same element type.
		return StartTopLevelNoneEvent.class;
	}



	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/start-top-level-none-events.png";
	}

	@Override
	protected String getDescription() {
		return "A start event shows where a Process can begin";
	}

	@Override
	protected String getLabel() {
		return "Start";
	}
	
	
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/start-top-level-none-events16x16.png";
	}
}
