/*
 * Describes the drag source for a terminate end event: it supplies a label, a help description and
 * large and small icon paths by overriding AbstractBPMNDragProxy hooks. It also names
 * TerminateEvent as the diagram element type it stands for. TerminateMenuDragProxy reuses all of
 * this for contextual menus.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.events.TerminateEvent;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class TerminateDragProxy extends AbstractBPMNDragProxy {

	public TerminateDragProxy(IUIPanel uiPanel) {
		super(uiPanel);
	}

	@Override
	protected String getDescription() {
		return "A Terminate End Event will cause the immediate cessation of the process instance at its current level and for any Sub-Processes, but will not terminate a higher-level parent Process";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/events/end-terminate-event.png";
	}

	@Override
	protected String getLabel() {
		return "Terminate";
	}

	/**
	 * Carries no extra drag payload, so callers always receive null and must not dereference the
	 * result.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return TerminateEvent.class;
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/events/end-terminate-event16x16.png";
	}

}
