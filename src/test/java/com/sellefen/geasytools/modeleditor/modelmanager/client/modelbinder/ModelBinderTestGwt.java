/*
 * GWT tests of the generated binding code around SampleModel and SampleWatchedModel. They cover
 * the bound-model proxy's name-based field setter, a watched proxy that keeps its SampleModel in
 * step as stringList changes, initialization of the watched side from a filled SampleModel, two
 * watched models sharing one bound model, and the abstract SampleBinder completed by GWT.create.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.ArrayList;

public class ModelBinderTestGwt extends GWTTestCase {
	
	public String getModuleName() {
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}
	
	public void testBindedModelProxy() {
		// The proxy starts with no bound model, so getBindedModel returns null until
		// setBindedModel is called.
		SampleModel.SampleModelBindedModel proxy = (SampleModel.SampleModelBindedModel)GWT.create(SampleModel.SampleModelBindedModel.class);
		SampleModel sampleModel = new SampleModel();
		
		assertNull(proxy.getBindedModel());
		proxy.setBindedModel(sampleModel);
		
		assertEquals(sampleModel, proxy.getBindedModel());
		
		ArrayList<String> value = new ArrayList<String>();
		value.add("e1");
		// setFieldValue writes into the bound SampleModel by field name. The assertion compares
		// list contents with equals.
		proxy.setFieldValue("list", value);
		
		assertEquals(value, sampleModel.getList());
		
		assertEquals(0, (int)sampleModel.getNumber());
		// The number field is a double, so the value is passed boxed as a Double. It reads 0
		// before the write and 10 after.
		proxy.setFieldValue("number", new Double(10));
		assertEquals(10, (int)sampleModel.getNumber());
	}
	
	public void testSimpleBinding() {
		// Created with GWT.create rather than new, so the instance also implements
		// IWatchedModelProxy. A plain new SampleWatchedModel would fail the cast below.
		SampleWatchedModel watchedModel = (SampleWatchedModel)GWT.create(SampleWatchedModel.class);
		IWatchedModelProxy<SampleModel> proxy = (IWatchedModelProxy<SampleModel>)watchedModel;
		
		// test defaults
		assertNotNull(proxy.getBinder());
		// The default proxy already holds a binder and a bound model without any setter being
		// called.
		assertNotNull(proxy.getBindedModel());
		
		// Each text change is pushed into the bound model at once: "e1,e2" gives size 2, "e1"
		// gives 1 and "e1,e2,e3" gives 3.
		watchedModel.setStringList("e1,e2");		
		assertTrue(proxy.getBindedModel().getList().size() == 2);
		
		watchedModel.setStringList("e1");
		assertTrue(proxy.getBindedModel().getList().size() == 1);
		
		watchedModel.setStringList("e1,e2,e3");
		assertTrue(proxy.getBindedModel().getList().size() == 3);
		
		// The watched proxy also exposes the bound model's own proxy, so fields can be written by
		// name through it.
		IBindedModelProxy bindedModelProxy = proxy.getBindedModelProxy();
		assertEquals(0, (int)proxy.getBindedModel().getNumber());
		bindedModelProxy.setFieldValue("number", new Double(10));
		assertEquals(10, (int)proxy.getBindedModel().getNumber());
	}
	
	public void testWatchedModelInitialization() {
		SampleModel sampleModel = new SampleModel();
		sampleModel.addElement("e1");
		sampleModel.addElement("e2");
		
		SampleWatchedModel watchedModel = (SampleWatchedModel)GWT.create(SampleWatchedModel.class);
		IWatchedModelProxy<SampleModel> proxy = (IWatchedModelProxy<SampleModel>)watchedModel;
		// Binding a model that already holds e1 and e2 fills the watched side from it, which joins
		// them as "e1,e2".
		proxy.setBindedModel(sampleModel);
		
		assertEquals("e1,e2", watchedModel.getStringList());
		watchedModel.setStringList("e1");
		assertEquals(1, proxy.getBindedModel().getList().size());
	}
	
	public void testLinkedBindedModel() {
		SampleWatchedModel watchedModel1 = (SampleWatchedModel)GWT.create(SampleWatchedModel.class);
		IWatchedModelProxy<SampleModel> proxy1 = (IWatchedModelProxy<SampleModel>)watchedModel1;
		
		SampleWatchedModel watchedModel2 = (SampleWatchedModel)GWT.create(SampleWatchedModel.class);
		IWatchedModelProxy<SampleModel> proxy2 = (IWatchedModelProxy<SampleModel>)watchedModel2;
		// Both watched models now share one SampleModel instance, so a write through either one
		// shows up in both.
		proxy2.setBindedModel(proxy1.getBindedModel());
		
		assertTrue(proxy1.getBindedModel() == proxy2.getBindedModel());
		
		watchedModel1.setStringList("e1,e2,e3");
		assertTrue(proxy1.getBindedModel().getList().size() == 3);
		assertTrue(proxy2.getBindedModel().getList().size() == 3);
		
		watchedModel2.setStringList("e1");
		assertTrue(proxy1.getBindedModel().getList().size() == 1);
		assertTrue(proxy2.getBindedModel().getList().size() == 1);
		
	}
	
	public void testGeneratedBinder() {
		// The abstract SampleBinder is completed by GWT.create. Its bind and
		// initializeWatchedModel must do the copying, because SampleBinder's own overrides only
		// print.
		SampleBinder binder = (SampleBinder)GWT.create(SampleBinder.class);
		
		SampleModel model = new SampleModel();
		// Created with new, so there is no proxy, and data moves only through the explicit binder
		// calls below.
		SampleWatchedModel watchedModel = new SampleWatchedModel();
		watchedModel.setStringList("e1,e2");
		
		binder.bind(watchedModel, model);
		
		assertTrue(model.getList().size() == 2);
		
		// test initializing
		watchedModel.setStringList("");
		assertTrue(watchedModel.getStringList().equals(""));
		// Because this watched model has no proxy, the empty text was not pushed into the model.
		// initializeWatchedModel then copies the model's two elements back as "e1,e2".
		binder.initializeWatchedModel(watchedModel, model);
		assertTrue(watchedModel.getStringList().equals("e1,e2"));
		
	}

}
