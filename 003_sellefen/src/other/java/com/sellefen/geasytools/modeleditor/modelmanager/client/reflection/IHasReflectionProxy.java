/*
 * Proxy contract for reflective access: a name-to-Field map, setting a field's value by name with
 * boxed-type overloads, copying from another proxy, registering IHasReflectionHandler listeners,
 * and reporting the underlying type.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field;

import java.util.HashMap;

public interface IHasReflectionProxy {

	public HashMap<String, Field> getFields();
	
	public void setFieldValue(String name, Object value);

	// Typed overloads for boxed primitive values.
	public void setFieldValue(String name, Integer value);
	
	public void setFieldValue(String name, Long value);
	
	public void setFieldValue(String name, Float value);
	
	public void setFieldValue(String name, Double value);
	
	public void setFieldValue(String name, Boolean value);

	public void copy(IHasReflectionProxy instance);
	
	public void addHandler(IHasReflectionHandler irh);
	
	public Class getRealType();
	
}
