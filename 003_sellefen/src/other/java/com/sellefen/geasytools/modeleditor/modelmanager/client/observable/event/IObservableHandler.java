package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Objects implementing this interface can listen to the calls made to an observable object.
 * @see IObservable
 * @see Observable
 *
 */
public interface IObservableHandler extends EventHandler {

	/**
	 * Must be implemented to capture process calls.
	 * @param event
	 */
	public void onMethodCalled(IMethodCalledEvent event);
	
	/**
	 * Must be implemented to capture setter calls. 
	 * Metadata defines the mapping between a setter is called and the underlying field.
	 * @param event
	 */
	public void onSetterCalled(ISetterCalledEvent event);
}
