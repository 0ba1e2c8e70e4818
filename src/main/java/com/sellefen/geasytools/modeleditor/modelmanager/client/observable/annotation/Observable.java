package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.annotation;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;

/** Put this annotation on a model or on its method to tell the model manager that it should observe method calls.
 * <p>Ex: on model declaration : 
 * @Observable(handlers = {IObservableHandler.class})
 * public interface IState{...}
 * 
 * <p>Ex: on hasModel declaration: 
 * @Observable(handlers = {IObservableHandler.class})
 * public interface IToDoOverview{...}
 */
public @interface Observable {
	/**
	 * Lists handler classes, not instances; each must implement both onMethodCalled and
	 * onSetterCalled of IObservableHandler.
	 */
	public Class<? extends IObservableHandler>[] handlers();
}
