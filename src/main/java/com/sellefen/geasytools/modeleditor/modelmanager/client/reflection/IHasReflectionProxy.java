/*
 * Contract for setting named field values generically, with boxed-type overloads, copying from
 * another proxy, and registering change handlers; WidgetProvider casts its editor proxy to this
 * type and subscribes its widgets here.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field;

import java.util.HashMap;

public interface IHasReflectionProxy {
	HashMap<String, Field> getFields();

	void setFieldValue(String fieldName, Object value);

	void setFieldValue(String fieldName, Integer value);

	void setFieldValue(String fieldName, Long value);

	void setFieldValue(String fieldName, Float value);

	void setFieldValue(String fieldName, Double value);

	void setFieldValue(String fieldName, Boolean value);

	void copy(IHasReflectionProxy other);

	void addHandler(IHasReflectionHandler handler);

	Class getRealType();
}
