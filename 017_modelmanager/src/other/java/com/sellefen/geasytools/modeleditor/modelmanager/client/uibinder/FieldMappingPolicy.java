/*
 * Pairs a field's Java type with the widget type to build for it. UIBindingManager keeps one per
 * field type and matches it by exact class.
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
