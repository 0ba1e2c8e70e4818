package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation;

/**
 * Register annotation for binded model.
 * 
 */
public @interface BindedModelProxy {

	/**
	 * Type of the watched model.
	 */
	Class<?> type();
}
