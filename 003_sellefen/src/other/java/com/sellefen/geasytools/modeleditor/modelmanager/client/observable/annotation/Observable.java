package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.annotation;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;

/**
 * Annotation that defines ObservableHandlers that should be able to listen to the annotated class.
 *
 */
public @interface Observable {
	
	/**
	 * No default: every use must list handlers, even if the array is empty.
	 */
	public Class<? extends IObservableHandler>[] handlers();

}
