/*
 * Annotation whose one required member names a class.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation;

public @interface BindedModelProxy {

	public Class<?> type();

}
