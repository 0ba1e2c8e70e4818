/*
 * Marks a schema type as one of the built-in kinds in the Types enum, on top of the name inherited
 * from SchemaType.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema;

/**
 * Built-in schema type.
 */
public class BasicType extends SchemaType {

	/**
	 * Null until set; no default kind is chosen.
	 */
	private Types type;

	public Types getType() {
		return type;
	}

	public void setType(Types type) {
		this.type = type;
	}

	public enum Types {
		BOOLEAN, DATE, DOUBLE, FLOAT, INT, STRING
	}
}
