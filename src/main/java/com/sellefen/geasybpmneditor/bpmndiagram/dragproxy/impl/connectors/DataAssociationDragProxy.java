/*
 * Fills the abstract hooks of AbstractBPMNDragProxy with constants for a data association
 * connector: a label, a description, a large and a 16x16 icon path under the connectors image
 * folder, and the DataAssociation class. The overrides appear in a different order from the other
 * proxies, but order has no effect in Java, and each one simply returns its value.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.connectors;

import com.sellefen.geasybpmneditor.bpmndiagram.connectors.DataAssociation;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a drop proxy for a dataAssociation
 * 
 *
 */
public class DataAssociationDragProxy extends AbstractBPMNDragProxy {

	/**
	 * Constructor
	 * 
	 * @param uipanel
	 */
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

	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// Returning the class rather than an instance leaves creating the DataAssociation
		// connector to the code that reads this type.
		return DataAssociation.class;
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/connectors/dataAssociation16x16.png";
	}

}
