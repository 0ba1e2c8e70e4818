/*
 * Untyped access to a watched model's bound model: read it, replace it, or set a named field.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

public interface IBindedModelProxy {

	public Object getBindedModel();

	public void setBindedModel(Object bindedModel);

	public void setFieldValue(String name, Object value);

	/**
	 * Java picks these boxed overloads at compile time from the value's static type; any other
	 * type goes to the Object version.
	 */
	public void setFieldValue(String string, Integer value);

	public void setFieldValue(String string, Long value);

	public void setFieldValue(String string, Float value);

	public void setFieldValue(String string, Double value);

	public void setFieldValue(String string, Boolean value);

}
