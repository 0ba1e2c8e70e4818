package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.annotation;

/**
 *
 * {@link Reflection} can be used to define metadata about the reflection propertie of a proxy.
 *
 */
public @interface Reflection {
	/**
	 * field's name that should be skipped by generated reflection classes.
	 * @return
	 */
	public String[] skipFields() default "";
}
