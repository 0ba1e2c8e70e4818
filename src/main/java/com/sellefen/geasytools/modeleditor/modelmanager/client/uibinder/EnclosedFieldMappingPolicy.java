package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

/**
 * Pairs a field name within an enclosing type with either an instantiation handler or a widget
 * type whose handler is registered with UIBindingManager; values are fixed at construction, with
 * no setters. It is also reused as an ignore rule.
 */
public class EnclosedFieldMappingPolicy {
	private Class<?> enclosingType;
	private String fieldName;
	private IInstantiationHandler<?> iHandler;
	private Class<?> UImappingType;
	
	public EnclosedFieldMappingPolicy(Class<?> enclosingType, String fieldName, IInstantiationHandler<?> iHandler) {
		this.enclosingType = enclosingType;
		this.fieldName = fieldName;
		this.iHandler = iHandler;
	}
	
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

	public IInstantiationHandler<?> getInstantiationHandler() {
		return iHandler;
	}

	public Class<?> getUImappingType() {
		return UImappingType;
	}
}
