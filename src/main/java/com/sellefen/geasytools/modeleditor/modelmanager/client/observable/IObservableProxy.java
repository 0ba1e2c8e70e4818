/*
 * Proxy side of an observable model, which registers IObservableHandler instances and, as a GWT
 * HasHandlers, can fire events.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.observable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionProxy;
import com.google.gwt.event.shared.HasHandlers;

public interface IObservableProxy<T>  extends IHasReflectionProxy, HasHandlers {

	/**
	 * Unlike GWT's usual addHandler, it takes no event type and returns no registration.
	 */
	public void addHandler(IObservableHandler handler);

}
