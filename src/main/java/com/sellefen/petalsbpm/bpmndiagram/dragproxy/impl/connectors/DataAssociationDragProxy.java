/*
 * Supplies the fixed description, label, icon paths and element class that describe a data
 * association connector to the shared BPMN drag proxy base. Every method returns a constant, so
 * the proxy keeps no state of its own.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.connectors;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.connectors.DataAssociation;

public class DataAssociationDragProxy extends AbstractBPMNDragProxy {

	
	public DataAssociationDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	protected String getDescription() {
		return "A Data Association is used to connect Activities or Events to Data Object";
	}
	
	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/connectors/dataAssociation.png";
	}

	@Override
	protected String getLabel() {
		return "Data Association";
	}

	/**
	 * Carries no drag payload; callers receive null.
	 */
	@Override
	public IHasDragProxyData getData() {
		return null;
	}
	
	/**
	 * The DataAssociation UI class returned here is the element type this proxy stands for.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return DataAssociation.class;
	}

	/**
	 * Path to the 16 by 16 pixel variant of the big icon.
	 */
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/connectors/dataAssociation16x16.png";
	}
	
}
