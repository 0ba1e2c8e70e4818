// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.jaxb.TItemKind;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.Element;

/** The structure of a message: a schema element, or only its QName when read from a document. */
public class ItemDefinition extends BPMNElement {
	private boolean collection;
	private TItemKind itemKind;
	private Element element;
	private QName structureRef;

	public boolean isCollection() {
		return collection;
	}

	public void setCollection(boolean collection) {
		this.collection = collection;
	}

	public TItemKind getItemKind() {
		return itemKind;
	}

	public void setItemKind(TItemKind itemKind) {
		this.itemKind = itemKind;
	}

	public Element getElement() {
		return element;
	}

	public void setElement(Element element) {
		this.element = element;
	}

	/** The QName of the element, else the one read from the document. */
	public QName getStructureRef() {
		return element != null ? element.getQName() : structureRef;
	}

	public void setStructureRef(QName structureRef) {
		this.structureRef = structureRef;
	}
}
