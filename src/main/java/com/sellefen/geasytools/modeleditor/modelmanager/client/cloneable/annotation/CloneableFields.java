/*
 * Annotation that groups several CloneableField entries for one target.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.annotation;

public @interface CloneableFields {

	/**
	 * Defaults to an empty array when none are given.
	 */
	CloneableField[] cloneableFields() default {};
	
}
