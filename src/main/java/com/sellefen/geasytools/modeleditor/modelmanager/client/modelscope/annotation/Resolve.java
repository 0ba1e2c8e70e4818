/*
 * Annotation describing a field to resolve: its name, type, enclosing type and whether it is a
 * collection.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation;

public @interface Resolve {

	public String fieldName();

	public Class<?> fieldType();

	public Class<?> enclosingType();

	public boolean isCollection();
}
