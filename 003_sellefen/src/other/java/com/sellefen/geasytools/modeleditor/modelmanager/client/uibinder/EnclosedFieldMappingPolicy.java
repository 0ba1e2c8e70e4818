package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

/**
 * Indicates which UIField must be represented by the specified {@link IInstantiationHandler} for an enclosing type's field.
 *
 */
public class EnclosedFieldMappingPolicy {

	private String fieldName;
	private Class<?> enclosingType;
	/**
	 * Wildcard type: callers must cast before using what the handler instantiates.
	 */
	private IInstantiationHandler<?> iHandler;
	
	
	/**
	 * All three values are set only here and have no setters, so a policy never changes after
	 * construction.
	 */
	public EnclosedFieldMappingPolicy(Class<?> enclosingType, String fieldName, IInstantiationHandler<?> instantiationHandler) {
		this.enclosingType = enclosingType;
		this.fieldName = fieldName;
		this.iHandler = instantiationHandler;
	}
	
	/**
	 * Return a field's name.
	 * @return
	 */
	public String getFieldName() {
		return fieldName;
	}
	
	/**
	 * Return the enclosing type's field's meta type.
	 * @return
	 */
	public Class<?> getEnclosingType() {
		return enclosingType;
	}
	
	/**
	 * Return the handler which must instantiate the UIField.
	 * @return
	 */
	public IInstantiationHandler<?> getInstantiationHandler() {
		return iHandler;
	}
}
