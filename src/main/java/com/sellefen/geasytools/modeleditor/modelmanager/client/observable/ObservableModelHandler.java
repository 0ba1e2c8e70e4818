/*
 * Handler that ObservableModel's annotation names: it ignores method-call events and reacts only
 * to setter events.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.observable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IMethodCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.ISetterCalledEvent;

public class ObservableModelHandler implements IObservableHandler {

	@Override
	public void onMethodCalled(IMethodCalledEvent event) {
	}

	@Override
	public void onSetterCalled(ISetterCalledEvent event) {
		// Writes the changed field's name to standard output; nothing else is done with the event.
		System.out.println("setter called on field"+event.getField().getName());
	}

}
