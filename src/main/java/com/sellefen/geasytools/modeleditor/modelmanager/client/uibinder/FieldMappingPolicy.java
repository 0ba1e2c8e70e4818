/*
 * Pairs a model field type with a UI mapping type; both are fixed at construction, since no
 * setters exist.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

public class FieldMappingPolicy {
	private Class<?> fieldType;
	private Class<?> UImappingType;
	
	public FieldMappingPolicy(Class<?> fieldType, Class<?> UImappingType) {
		this.fieldType = fieldType;
		this.UImappingType = UImappingType;
	}
	
	public Class<?> getFieldType() {
		return fieldType;
	}
	
	public Class<?> getUImappingType() {
		return UImappingType;
	}
}
