package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation;

/**
 * Annotation for binder classes.
 * Maintain an association between a watched model and a binded model.
 * Define here fields of the watched model which can be older sibbling of the
 * watched model.
 * @see IWatchedModelProxy
 * @see IBindedModelProxy
 * 
 */
public @interface Binder {

	/**
	 * Type of the watched model.
	 */
	Class<?> watchedModel();
	
	/**
	 * Type of the binded model.
	 */
	Class<?> bindedModel();

	/**
	 * Name of the watched model fields which will be ignored by ModelManager on watched model creation.
	 * By default, the watched model don't have older sibblings.
	 * Else, list all fields names of the sibbling watched model you want to be ignored by ModelManager.
	 * When complete watched model will be created, the identifier of this fields, if valid, will be
	 * added to the side model.  
	 */
	String[] watchedModelIgnoredFields() default { "" };

}
