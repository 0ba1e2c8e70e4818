/*
 * Supplies the palette entry for a data output: a fixed label, description, big and small icon
 * paths and DataOutput as the element class. These values go to the AbstractBPMNDragProxy base,
 * and the constructor does nothing but hand the panel to it.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.data;

import com.sellefen.geasybpmneditor.bpmndiagram.data.DataOutput;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class DataOutputDragProxy extends AbstractBPMNDragProxy{

	public DataOutputDragProxy(IUIPanel p) {
		super(p);
	}

	/**
	 * No drag payload is attached, so callers receive null here.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	protected String getDescription() {
		return "A data output...";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/data/data-output.png";
	}

	@Override
	protected String getLabel() {
		return "Data Output";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/data/data-output16x16.png";
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return DataOutput.class;
	}

}
