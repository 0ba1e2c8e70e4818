/*
 * Annotation describing one field: enclosing type, name, type and collection flag.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation;

public @interface Resolve {

	Class<?> enclosingType();
	String fieldName();
	Class<?> fieldType();
	
	boolean isCollection();
	
}
