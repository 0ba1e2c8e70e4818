package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema;

import java.io.Serializable;

/**
 * Element of an imported schema, named by its namespace and local name.
 */
public class ElementBean implements Serializable {

	private String schemaTargetNamespace;
	private String qName;

	public String getSchemaTargetNamespace() {
		return schemaTargetNamespace;
	}

	public void setSchemaTargetNamespace(String schemaTargetNamespace) {
		this.schemaTargetNamespace = schemaTargetNamespace;
	}

	public String getqName() {
		return qName;
	}

	public void setQName(String qName) {
		this.qName = qName;
	}
}
