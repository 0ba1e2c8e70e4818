package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

/**
 * Pairs a field name within an enclosing type with an instantiation handler; values are fixed at
 * construction, with no setters.
 */
public class EnclosedFieldMappingPolicy {
	private Class<?> enclosingType;
	private String fieldName;
	private IInstantiationHandler<?> iHandler;
	
	public EnclosedFieldMappingPolicy(Class<?> enclosingType, String fieldName, IInstantiationHandler<?> iHandler) {
		this.enclosingType = enclosingType;
		this.fieldName = fieldName;
		this.iHandler = iHandler;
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
}
