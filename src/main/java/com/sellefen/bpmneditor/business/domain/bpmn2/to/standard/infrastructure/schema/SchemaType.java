package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema;

import java.io.Serializable;

/**
 * Type of a schema element, named in its schema.
 */
public class SchemaType implements Serializable {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
