package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Generic handler for the events of an observed model.
 */
public interface IObservableHandler extends EventHandler {
	public void onMethodCalled(IMethodCalledEvent event);

	/**
	 * MethodCalledEvent.dispatch calls onMethodCalled, never this method.
	 */
	public void onSetterCalled(ISetterCalledEvent event);
}
