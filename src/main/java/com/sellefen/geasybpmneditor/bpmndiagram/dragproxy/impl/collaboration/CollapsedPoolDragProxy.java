/*
 * Palette entry for a collapsed pool. It supplies the label, tooltip and icon paths that
 * AbstractBPMNDragProxy shows, and it names CollapsedPool as the element type offered by the drag.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.collaboration;

import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.CollapsedPool;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Palette entry of a Collapsed Pool.
 */
public class CollapsedPoolDragProxy extends AbstractBPMNDragProxy {

	public CollapsedPoolDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	/**
	 * Carries no drag data, so callers must handle null.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// getDraggedTypes wraps this in the one-type set the drag offers.
		return CollapsedPool.class;
	}

	@Override
	protected String getDescription() {
		return "A collapsed pool represents a participant whose process is not shown";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/collaboration/collapsed-pool.png";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/collaboration/collapsed-pool16x16.png";
	}

	@Override
	protected String getLabel() {
		return "Collapsed Pool";
	}
}
