/*
 * GWT event that carries a method name and, when dispatched, calls onMethodCalled on each
 * IObservableHandler it reaches. Every instance shares the single static TYPE, which
 * getAssociatedType returns so handlers are looked up under that key.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event;

import com.google.gwt.event.shared.GwtEvent;

public class MethodCalledEvent extends GwtEvent<IObservableHandler> implements IMethodCalledEvent {

	public static com.google.gwt.event.shared.GwtEvent.Type<IObservableHandler> TYPE = new com.google.gwt.event.shared.GwtEvent.Type<IObservableHandler>();
	
	private String methodName;
	
	
	public MethodCalledEvent(String methodName) {
		this.methodName = methodName;
	}
	
	@Override
	protected void dispatch(IObservableHandler handler) {
		handler.onMethodCalled(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IObservableHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public String getMethodName() {
		return methodName;
	}

}
