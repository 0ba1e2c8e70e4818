/*
 * Annotation pairing a model class with an array of Resolve entries.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation;

public @interface Scope {

	public Class<?> model();

	public Resolve[] resolvers();
	
}
