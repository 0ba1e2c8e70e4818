package com.sellefen.geasytools.modeleditor.modelmanager.client.observable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionProxy;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Proxy for {@link IObservable}.
 * Classes that have to implement this interface have to extends {@link IHasReflectionProxy}
 *
 */
public interface IObservableProxy extends IHasReflectionProxy, HasHandlers {

	/**
	 * Adds an {@link IObservableHandler}
	 * @param oh
	 */
	public void addHandler(IObservableHandler oh);

}
