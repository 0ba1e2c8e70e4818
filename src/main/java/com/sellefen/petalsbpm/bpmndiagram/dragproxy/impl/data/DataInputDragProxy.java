/*
 * Supplies the fixed description, label, icon paths and element class for a data input to the
 * shared BPMN drag proxy base. Each method returns a constant, so the proxy holds no state.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.data;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.data.DataInput;

public class DataInputDragProxy extends AbstractBPMNDragProxy {

	
	public DataInputDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	protected String getDescription() {
		return "A data input";
	}
	
	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/data/data-input.png";
	}

	@Override
	protected String getLabel() {
		return "Data Input";
	}

	/**
	 * No drag payload is attached; callers get null.
	 */
	@Override
	public IHasDragProxyData getData() {
		return null;
	}
	
	/**
	 * DataInput is the UI element class this proxy stands for.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return DataInput.class;
	}

	/**
	 * Path to the 16 by 16 pixel variant of the big icon.
	 */
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/data/data-input16x16.png";
	}
	
}
