/*
 * Annotation pairing a watched model class with a bound model class.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation;

public @interface Binder {

	public Class<?> watchedModel();

	public Class<?> bindedModel();

	/**
	 * The default is an array holding one empty string, not an empty array.
	 */
	public String[] watchedModelIgnoredFields() default { "" };

}
