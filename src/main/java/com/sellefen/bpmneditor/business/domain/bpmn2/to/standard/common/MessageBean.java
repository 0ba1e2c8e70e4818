/*
 * Bean for a message that names the item definition of its content. Operations and message flows
 * point to messages.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * Message, with the item definition of its content.
 */
public class MessageBean extends BaseElementBean implements IMessageBean {

	private String name;
	/**
	 * May be null, in which case the visitor skips the item-definition hooks for this message.
	 */
	private ItemDefinitionBean itemDefinition;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ItemDefinitionBean getItemDefinition() {
		return itemDefinition;
	}

	public void setItemDefinition(ItemDefinitionBean itemDefinition) {
		this.itemDefinition = itemDefinition;
	}
}
