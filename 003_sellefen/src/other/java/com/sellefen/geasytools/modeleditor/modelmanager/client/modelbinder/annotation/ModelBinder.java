package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IHasModelBinder;

/**
 * Annotation for objects which use under the hood a model binder.
 * @see IWatchedModelProxy
 * 
 */
public @interface ModelBinder {

	/**
	 * Type of the binder to use to build the watched model.
	 */
	Class<? extends IBinder<? extends IHasModelBinder, ?>> binder();

}
