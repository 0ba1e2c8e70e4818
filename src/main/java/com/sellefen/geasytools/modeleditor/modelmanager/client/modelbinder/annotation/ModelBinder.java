/*
 * Annotation choosing which IBinder class serves a model.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IHasModelBinder;

public @interface ModelBinder {

	/**
	 * The bound accepts only IBinder classes whose watched model extends IHasModelBinder.
	 */
	public Class<? extends IBinder<? extends IHasModelBinder, ?>> binder();

}
