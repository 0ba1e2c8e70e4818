/*
 * GWT event carrying a called method's name, which a handler manager routes by TYPE to
 * IObservableHandler.onMethodCalled.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event;

import com.google.gwt.event.shared.GwtEvent;

public class MethodCalledEvent extends GwtEvent<IObservableHandler> implements IMethodCalledEvent {

	/**
	 * One Type shared by every MethodCalledEvent, so a handler registered under it gets all of
	 * them.
	 */
	public static Type<IObservableHandler> TYPE = new Type<IObservableHandler>();

	private String methodName;

	public MethodCalledEvent(String methodName) {
		// Stored as given, null included.
		this.methodName = methodName;
	}

	@Override
	protected void dispatch(IObservableHandler handler) {
		// Always calls onMethodCalled and never onSetterCalled, though the handler has both.
		handler.onMethodCalled(this);
	}

	@Override
	public Type<IObservableHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public String getMethodName() {
		return methodName;
	}

}
