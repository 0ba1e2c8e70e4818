/*
 * GWT client tests for the reverse direction: a model from GWT.create is an IDetachableProxy, and
 * getDetachedModel must return a model of the same type that is not a proxy but carries the same
 * values. Values are set through the proxy's ordinary setters before detaching. The cases grow
 * from a flat model, to one holding a nested proxy both in a field and in a list, to two proxies
 * that point at each other, where detaching has to end and still give non-proxy nested models.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.detachable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DummyModel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

/**
 * A test class for the Detachable module of GEasyTools.
 *
 */
public class DetachableTestGwt extends GWTTestCase {

	/**
	 * @see com.google.gwt.junit.client.GWTTestCase#getModuleName()
	 */
	@Override
	public String getModuleName () {
		// Same module as the other tests, so the same GWT.create bindings apply.
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}
	
	/**
	 * Test that we can generate a detached model from a simple model.
	 */
	public void testDetachableDummyModel () {
		DetachableDummyModel m1 = (DetachableDummyModel) GWT.create (DetachableDummyModel.class);
		assertNotNull (m1);
		assertTrue (m1 instanceof IDetachableProxy);
		String newString1 = "newString1";
		// Set on the proxy before detaching; the detached copy is checked for this value.
		m1.setString1(newString1);
		
		@SuppressWarnings("unchecked")
		IDetachableProxy<DetachableDummyModel> proxy = (IDetachableProxy<DetachableDummyModel>) m1;
		DetachableDummyModel m2 = proxy.getDetachedModel();
		assertNotNull (m2);
		// The detached copy must be a plain model, not another proxy.
		assertFalse (m2 instanceof IDetachableProxy);
		assertEquals (newString1, m2.getString1());
	}
	
	/**
	 * This is a test to validate the detachable feature, with more complex models.
	 */
	public void testDetachableDumDumModel () {
		DetachableDumDumModel m1 = (DetachableDumDumModel) GWT.create (DetachableDumDumModel.class);
		assertNotNull (m1);
		assertTrue (m1 instanceof IDetachableProxy);
		
		String newString1 = "newString1";
		m1.setString1(newString1);
		// Created through GWT.create as well, so the nested model is itself a proxy that detaching
		// has to convert.
		DetachableDummyModel model = (DetachableDummyModel) GWT.create (DetachableDummyModel.class);
		String modelString = "modelString";
		model.setString1(modelString);
		
		m1.setDummyModel(model);
		// The model has already been converted. Not sure this is what we want to test yet.
		m1.addDummyModel(model);
		
		@SuppressWarnings("unchecked")
		IDetachableProxy<DetachableDumDumModel> proxy = (IDetachableProxy<DetachableDumDumModel>) m1;
		// Detaching m1 has to reach the nested proxy through both the field and the list.
		DetachableDumDumModel m2 = proxy.getDetachedModel();
		
		assertNotNull (m2);
		assertFalse (m2 instanceof IDetachableProxy);
		assertEquals (newString1, m2.getString1());
		assertNotNull (m2.getDummyModel());
		// Nested models must be converted too, not just the root.
		assertFalse (m2.getDummyModel() instanceof IDetachableProxy);
		assertEquals (modelString, m2.getDummyModel().getString1());
		assertNotNull (m2.getDummyModels());
		assertEquals (1, m2.getDummyModels().size());
		assertFalse (m2.getDummyModels().get(0) instanceof IDetachableProxy);
		assertEquals (modelString, ((DummyModel) m2.getDummyModels().get(0)).getString1());
	}
	
	/**
	 * Another test on more complex models, but with loops inside.
	 */
	public void testDetachableWithLoops () {
		DetachableDumDumModel m1 = (DetachableDumDumModel) GWT.create (DetachableDumDumModel.class);
		assertNotNull (m1);
		assertTrue (m1 instanceof IDetachableProxy);
		String newString1 = "newString1";
		m1.setString1(newString1);
		
		DetachableDumDumModel model = (DetachableDumDumModel) GWT.create (DetachableDumDumModel.class);
		String modelString = "modelString";
		model.setString1(modelString);
		
		m1.setDummyModel(model);
		// m1 and model now reference each other, so the test only passes if getDetachedModel stops
		// on this cycle instead of recursing.
		model.setDummyModel(m1);
		
		@SuppressWarnings("unchecked")
		IDetachableProxy<DetachableDumDumModel> proxy = (IDetachableProxy<DetachableDumDumModel>) m1;
		DetachableDumDumModel m2 = proxy.getDetachedModel();
		
		assertNotNull (m2);
		assertFalse (m2 instanceof IDetachableProxy);
		assertEquals (newString1, m2.getString1());
		assertNotNull (m2.getDummyModel());
		assertFalse (m2.getDummyModel() instanceof IDetachableProxy);
		// Only one level down is checked; whether the detached nested model points back at m2 is
		// not asserted.
		assertEquals (modelString, m2.getDummyModel().getString1());
	}
}
