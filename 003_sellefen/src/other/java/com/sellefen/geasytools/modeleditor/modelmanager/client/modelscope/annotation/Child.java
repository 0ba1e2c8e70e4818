/*
 * Annotation carrying a child's name and its Java type.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation;

public @interface Child {

	String name();
	Class<?> type();
	
}
