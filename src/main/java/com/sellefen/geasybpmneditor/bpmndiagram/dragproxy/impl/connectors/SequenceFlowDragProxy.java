/*
 * Palette entry for a sequence flow. It supplies the label, tooltip and icon paths that
 * AbstractBPMNDragProxy shows, and it names SequenceFlow as the element type offered by the drag.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.connectors;

import com.sellefen.geasybpmneditor.bpmndiagram.connectors.SequenceFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Palette entry of a Sequence Flow.
 */
public class SequenceFlowDragProxy extends AbstractBPMNDragProxy {

	public SequenceFlowDragProxy(IUIPanel uipanel) {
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
		return SequenceFlow.class;
	}

	@Override
	protected String getDescription() {
		return "A sequence flow shows the order in which the flow nodes of a process are performed";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/connectors/sequence_flow.png";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/connectors/sequence_flow16x16.png";
	}

	@Override
	protected String getLabel() {
		return "Sequence Flow";
	}
}
