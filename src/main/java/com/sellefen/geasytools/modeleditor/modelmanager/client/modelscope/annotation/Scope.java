/*
 * Annotation tying a model class to the Resolve entries it needs.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation;

public @interface Scope {
	
	public Class<?> model();

	public Resolve[] resolvers();

}
