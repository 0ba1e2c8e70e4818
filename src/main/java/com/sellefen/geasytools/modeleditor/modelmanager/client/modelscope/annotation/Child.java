/*
 * Annotation that names a child and gives its class.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation;

public @interface Child {

	public String name();

	public Class<?> type();
}
