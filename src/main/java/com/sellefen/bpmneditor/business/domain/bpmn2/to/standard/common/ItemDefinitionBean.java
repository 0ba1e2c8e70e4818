/*
 * Bean that describes the content of a message. ModelVisitor reaches it through each message that
 * refers to it.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IItemDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.ElementBean;

/**
 * Structure of an item: its kind and the schema element that describes it.
 */
public class ItemDefinitionBean extends BaseElementBean implements IItemDefinitionBean {

	/**
	 * False by default for a new bean. The getter is getCollection rather than isCollection.
	 */
	private boolean collection;
	/**
	 * Null until set; the choices are the ItemKind constants.
	 */
	private Constants.ItemKind itemKind;
	/**
	 * May be null, in which case the visitor skips visitItemDefinitionElement for this definition.
	 */
	private ElementBean element;

	public boolean getCollection() {
		return collection;
	}

	public void setCollection(boolean collection) {
		this.collection = collection;
	}

	public Constants.ItemKind getItemKind() {
		return itemKind;
	}

	public void setItemKind(Constants.ItemKind itemKind) {
		this.itemKind = itemKind;
	}

	public ElementBean getElement() {
		return element;
	}

	public void setElement(ElementBean element) {
		this.element = element;
	}
}
