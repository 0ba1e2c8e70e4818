/*
 * GWT client tests checking that a model obtained from GWT.create is an ICloneableProxy whose copy
 * method pulls the state of a plain model built with new into the proxy. Each test fills a source
 * model, calls copy on the created proxy, then reads the proxy's getters. The second and third
 * tests also expect nested models, whether held in a field or in a list, to arrive as
 * ICloneableProxy instances. The third relies on the CloneableFields annotation of
 * CloneableDummyModel to pick DummyModel for a field typed only as IHasEditor.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DumDumModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DummyModel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

public class CloneableTestGwt extends GWTTestCase {
	
	/**
	 * @see com.google.gwt.junit.client.GWTTestCase#getModuleName()
	 */
	@Override
	public String getModuleName () {
		// GWTTestCase loads this module before each test, so every GWT.create call below is
		// resolved by the rules that module declares.
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}
	
	/**
	 * Test cloning a simple model.
	 */
	public void testDummyModelCloning() {
		DummyModel m1 = (DummyModel) GWT.create (DummyModel.class);
		assertNotNull (m1);
		// The cast to ICloneableProxy further down depends on this; without it a wrong binding
		// would surface as a ClassCastException instead of a failed assertion.
		assertTrue(m1 instanceof ICloneableProxy);
		
		String newString1 = "newString1";
		
		// Built with new, so it is an ordinary object; copy reads from it into m1.
		DummyModel m2 = new DummyModel ();
		m2.setString1(newString1);
		
		@SuppressWarnings("unchecked")
		ICloneableProxy<DummyModel> proxy = (ICloneableProxy<DummyModel>) m1;
		// After this call m1 should report the string that was set on m2.
		proxy.copy(m2);
		
		assertEquals (newString1, m1.getString1());
	}
	
	/**
	 * Test more advanced cloning.
	 */
	public void testDumDumModelCloning() {
		DumDumModel m1 = (DumDumModel) GWT.create (DumDumModel.class);
		assertNotNull (m1);
		assertTrue(m1 instanceof ICloneableProxy);
		
		String newString1 = "newString1";
		String newString2 = "newString2";
		String newModelString = "newModelString";
		
		DummyModel newModel = new DummyModel ();
		newModel.setString1(newModelString);
		
		DumDumModel m2 = new DumDumModel ();
		m2.setString1(newString1);
		m2.setString2(newString2);
		m2.setDummyModel(newModel);
		// The same instance goes into the single field and into the list, so after copy the list
		// should hold exactly one element.
		m2.addDummyModel(newModel);
		
		// The generic argument is erased at run time, so this cast only needs m1 to implement
		// ICloneableProxy and copy still receives the DumDumModel m2.
		@SuppressWarnings("unchecked")
		ICloneableProxy<DummyModel> proxy = (ICloneableProxy<DummyModel>) m1;
		proxy.copy(m2);
		
		assertEquals (newString1, m1.getString1());
		assertEquals (newString2, m1.getString2());
		assertNotNull (m1.getDummyModel());
		// The nested model must come back as a proxy, not only as an object with the right string.
		assertTrue (m1.getDummyModel() instanceof ICloneableProxy);
		assertEquals (newModelString, m1.getDummyModel().getString1());
		assertNotNull (m1.getDummyModels());
		assertEquals(1, m1.getDummyModels().size());
		assertTrue (m1.getDummyModels().get(0) instanceof ICloneableProxy);
		assertEquals (newModelString, ((DummyModel) m1.getDummyModels().get(0)).getString1());
	}
	
	/**
	 * Test the copy of models using the annotations.
	 */
	public void testCloningWithAnnotation() {
		// The model field is declared as IHasEditor, and the class annotation lists DummyModel as
		// its possible implementation.
		CloneableDummyModel m1 = (CloneableDummyModel) GWT.create (CloneableDummyModel.class);
		
		CloneableDummyModel m2 = new CloneableDummyModel ();
		DummyModel newModel = new DummyModel ();
		String newModelString = "newModelString";
		newModel.setString1(newModelString);
		m2.setModel(newModel);
		
		@SuppressWarnings("unchecked")
		ICloneableProxy<CloneableDummyModel> proxy = (ICloneableProxy<CloneableDummyModel>) m1;
		proxy.copy(m2);
		
		assertNotNull (m1.getModel());
		assertTrue (m1.getModel() instanceof ICloneableProxy);
		// Both checks together show copy created a DummyModel proxy for the interface-typed field.
		assertTrue (m1.getModel() instanceof DummyModel);
		assertEquals (newModelString, ((DummyModel) m1.getModel()).getString1());
	}

}
