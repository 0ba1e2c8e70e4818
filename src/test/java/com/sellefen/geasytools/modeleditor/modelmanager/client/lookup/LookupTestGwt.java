/*
 * GWT test of the lookup proxy generated for LookupModel. It registers objects, then looks them up
 * by class, and expects a lookup by a supertype to return the registered subtype instance.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.lookup;

import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DumDumModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DummyModel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

/**
 * Runs as a GWTTestCase, required for GWT.create() support.
 */
public class LookupTestGwt extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}

	public void testLookup() {
		LookupModel model = (LookupModel) GWT.create(LookupModel.class);

		// The cast works only on the GWT.create result, because LookupModel itself declares only
		// IHasLookup.
		IHasLookupProxy proxy = (IHasLookupProxy) model;
		proxy.register("String");
		String string = (String) proxy.lookup(String.class);
		assertEquals("String",string);

		DumDumModel dum = new DumDumModel();
		proxy.register(dum);
		DumDumModel d1 = (DumDumModel) proxy.lookup(DumDumModel.class);
		assertEquals(dum,d1);
		// Asking for DummyModel is expected to return the registered DumDumModel instance, so the
		// lookup matches supertypes of registered objects.
		DummyModel d2 = (DummyModel) proxy.lookup(DummyModel.class);
		assertEquals(dum,d2);
		// Object.class is expected to yield null even though every registered value is an Object,
		// so the match does not extend to Object.
		Object d3 = proxy.lookup(Object.class);
		assertEquals(null, d3);
		
		// Prints each class in DumDumModel's superclass chain, stopping before Object. It asserts
		// nothing.
		Class<?> current = DumDumModel.class;
		while (current != Object.class){
			System.out.println("super class:"+ current);
			current = current.getSuperclass();
		}


	}
}
