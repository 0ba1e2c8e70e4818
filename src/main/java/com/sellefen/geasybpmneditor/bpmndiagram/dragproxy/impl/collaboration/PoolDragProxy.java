/*
 * Fills the abstract hooks of AbstractBPMNDragProxy with constants for a pool: a label, a
 * description, a large and a 16x16 icon path under the collaboration image folder, and the Pool
 * class. The class has no fields, so its answers never vary between calls.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.collaboration;

import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Pool;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Drag proxy for the pool graphical element
 * 
 *
 */
public class PoolDragProxy extends AbstractBPMNDragProxy {

	public PoolDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// Returning the class rather than an instance leaves building the Pool to whoever reads
		// this type.
		return Pool.class;
	}

	@Override
	protected String getDescription() {
		return "A Pool represents a participant in a Collaboration";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/collaboration/pool.png";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/collaboration/pool16x16.png";
	}

	@Override
	protected String getLabel() {
		return "Pool";
	}

}
