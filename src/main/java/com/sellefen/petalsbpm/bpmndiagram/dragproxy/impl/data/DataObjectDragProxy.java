/*
 * Supplies the fixed description, label, icon paths and element class for a data object to the
 * shared BPMN drag proxy base. Each method returns a constant, so the proxy holds no state.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.data;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.data.DataObject;

public class DataObjectDragProxy extends AbstractBPMNDragProxy {

	
	public DataObjectDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	protected String getDescription() {
		return "A data object";
	}
	
	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/data/data-object.png";
	}

	@Override
	protected String getLabel() {
		return "Data Object";
	}

	/**
	 * No drag payload is attached; callers get null.
	 */
	@Override
	public IHasDragProxyData getData() {
		return null;
	}
	
	/**
	 * DataObject is the UI element class this proxy stands for.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return DataObject.class;
	}

	/**
	 * Path to the 16 by 16 pixel variant of the big icon.
	 */
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/data/data-object16x16.png";
	}
	
}
