package com.sellefen.geasybpmneditor.bpmndiagram.common.connector;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectable;
import com.sellefen.geasytools.geasyui.impl.connectable.Magnet;

/**
 * Magnet of a BPMN element: one of the points around its bounding box where connector ends
 * snap.
 */
public class MagnetElement extends Magnet {

	public MagnetElement(IConnectable connectable) {
		super(connectable);
	}
}
