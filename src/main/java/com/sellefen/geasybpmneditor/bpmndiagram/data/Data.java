/*
 * Abstract base for data elements on the process diagram. They are connectable flow elements that
 * also provide a drag-proxy contextual menu. The constructor fixes the connection mode to
 * ConnectionMode.ALL for every subclass.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.data;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.ConnectableFlowElement;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectionMode;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;

public abstract class Data extends ConnectableFlowElement implements IHasDragProxyContextualMenu{

	public Data(DescriptiveProcessPanel definitionPanel, String id) {
		super(definitionPanel, id, ConnectionMode.ALL);
	}
}
