/*
 * Immutable record of a model type, one of its field names and a widget type. UIBindingManager
 * keeps these per enclosing type, both as per-class widget choices and as markers for ignored
 * fields.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

public class EnclosedFieldMappingPolicy {
	
	private Class<?> enclosingType;
	
	private String fieldName;
	
	private Class<?> UImappingType;
	
	public EnclosedFieldMappingPolicy(Class<?> enclosingType, String fieldName, Class<?> UImappingType) {
		this.enclosingType = enclosingType;
		this.fieldName = fieldName;
		this.UImappingType = UImappingType;
	}
	
	public String getFieldName() {
		return fieldName;
	}
	
	public Class<?> getEnclosingType() {
		return enclosingType;
	}
	
	public Class<?> getUImappingType() {
		return UImappingType;
	}
}
