/*
 * Describes the drag source for a parallel gateway by overriding AbstractBPMNDragProxy hooks for
 * the label, the description text and the large and small icon paths. getIUIElementType points at
 * ParallelGateway, and ParallelGatewayMenuDragProxy builds on this class for contextual menus.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.gateways;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ParallelGateway;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class ParallelGatewayDragProxy extends AbstractBPMNDragProxy {

	public ParallelGatewayDragProxy(IUIPanel uiPanel) {
		super(uiPanel);
	}

	@Override
	protected String getDescription() {
		return "A parallel gateway is required when two or more activities need to be executed in parallel";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/gateways/parallel-gateway.png";
	}

	@Override
	protected String getLabel() {
		return "Parallel Gateway";
	}

	/**
	 * Returns null on every call because no extra drag payload is attached.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return ParallelGateway.class;
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/gateways/parallel-gateway16x16.png";
	}
}
