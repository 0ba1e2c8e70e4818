package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

/**
 * A model field as a proxy exposes it: its name, type and declaring class, the object holding it,
 * the value read from its getter, and the setter handler that writes it back through the model.
 */
public class Field {

	private String name;
	private Class<?> type;
	private Class<?> enclosingType;
	private Object enclosingObject;
	private Object value;
	private SetterHandler setterHandler;

	public Field(String name, Class<?> type, Class<?> enclosingType) {
		this.name = name;
		this.type = type;
		this.enclosingType = enclosingType;
	}

	public String getName() {
		return name;
	}

	public Class<?> getType() {
		return type;
	}

	public Class<?> getEnclosingType() {
		return enclosingType;
	}

	public Object getEnclosingObject() {
		return enclosingObject;
	}

	public void setEnclosingObject(Object enclosingObject) {
		this.enclosingObject = enclosingObject;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Stores the value only; the model is not touched.
	 */
	public void setFieldValue(Object value) {
		this.value = value;
	}

	/**
	 * Writes the value through the model's setter, then stores it.
	 */
	public void setValue(Object value) {
		setterHandler.setValue(value);
		this.value = value;
	}

	public void setSetterHandler(SetterHandler setterHandler) {
		this.setterHandler = setterHandler;
	}
}
