/*
 * Checks that a GWT-created ObservableModel notifies an added handler when its setters run.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.observable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IMethodCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.ISetterCalledEvent;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

public class ObservableTestGwt extends GWTTestCase {
	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}

	public void testObservable() {
		ObservableModel model = (ObservableModel) GWT.create(ObservableModel.class);
		IObservableProxy proxy = (IObservableProxy) model;

		// Declared final so the anonymous handler can use it; any appended text shows that a
		// setter event arrived.
		final StringBuilder sb = new StringBuilder();
		proxy.addHandler(new IObservableHandler() {
			@Override
			public void onSetterCalled(ISetterCalledEvent event) {
				sb.append("OK");
			}
			@Override
			public void onMethodCalled(IMethodCalledEvent event) {
			}
		});

		model.setString1("string1");
		model.setMyBoolean(false);
		// Passes if at least one of the two setter calls reached the handler; it does not check
		// how many events fired or for which fields.
		assertTrue(sb.length() > 0);
	}
}
