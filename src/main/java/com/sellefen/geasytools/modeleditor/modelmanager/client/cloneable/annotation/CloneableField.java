/*
 * Annotation giving a cloneable field's declared type and the concrete types it may hold.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.annotation;

import com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.ICloneable;

public @interface CloneableField {

	Class<? extends ICloneable> fieldClass();
	/**
	 * Required, as it has no default.
	 */
	Class<? extends ICloneable>[] possibleImplemClasses();
}
