/*
 * Tests ObservableManager, which runs a MethodObserver's beforeMethodCalled and afterMethodCalled
 * hooks around calls on GWT-created models. An observer is bound either to one model and one
 * method name, or to one model for all of its methods. The anonymous observers report back through
 * fields of this class. Static flags are reset to false by hand between checks, and expected
 * values are assigned just before each observed call so the hooks can assert the arguments and
 * model state they receive.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.MethodObserver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ObservableManager;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

public class ObservableManagerTestGwt extends GWTTestCase {

	/**
	 * Static and shared by every observer in testSimpleMethodObserver; the test itself resets
	 * them, because the first assertFalse checks need them to start false.
	 */
	private static boolean beforeMethodObserver = false;
	private static boolean afterMethodObserver = false;
	/**
	 * Expected values the observer hooks compare against; each must be assigned before the
	 * observed call, since the hooks run during that call.
	 */
	private String assignedString;
	private int expectedListSize;
	private Double doubleParameter;

	@Override
	protected void gwtSetUp() throws Exception {
		super.gwtSetUp();
	}

	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}

	/*
	 * Two different instances of DumDumModel should not trigger the same
	 * MethodObserver. When observing an object, if a method is specified,
	 * only that method will trigger the observer.
	 */
	public void testSimpleMethodObserver() {

		DumDumModel model = (DumDumModel) GWT.create(DumDumModel.class);
		ObservableManager<DumDumModel> observerbleManager = ObservableManager
				.getInstance();

		// Bound to this model and the name "setString2" only, so other methods on this model are
		// not meant to fire it.
		observerbleManager.addMethodObserver(model, "setString2",
				new MethodObserver<DumDumModel>() {

					@Override
					public void beforeMethodCalled(DumDumModel model,
							Object... parameters) {
						System.out.println("model1 before setString2 is invoked");
						beforeMethodObserver = true;
					}

					@Override
					public void afterMethodCalled(DumDumModel model,
							Object... parameters) {
						System.out.println("model1 after setString2 is invoked");
						afterMethodObserver = true;
					}

				});

		assertFalse(beforeMethodObserver);
		assertFalse(afterMethodObserver);

		System.out.println("invoking setString2 from model1");

		model.setString2("state1");

		assertTrue(beforeMethodObserver);
		assertTrue(afterMethodObserver);

		beforeMethodObserver = false;
		afterMethodObserver = false;

		DumDumModel model2 = (DumDumModel) GWT.create(DumDumModel.class);

		// A second model gets its own observer under the same method name; it sets the same static
		// flags, which were reset just above.
		observerbleManager.addMethodObserver(model2, "setString2",
				new MethodObserver<DumDumModel>() {

					@Override
					public void beforeMethodCalled(DumDumModel model,
							Object... parameters) {
						System.out.println("model2 before setString2 is invoked");
						beforeMethodObserver = true;
					}

					@Override
					public void afterMethodCalled(DumDumModel model,
							Object... parameters) {
						System.out.println("model2 before setString2 is invoked");
						afterMethodObserver = true;
					}

				});

		assertFalse(beforeMethodObserver);
		assertFalse(afterMethodObserver);

		System.out.println("invoking setString2 from model2");

		model2.setString2("state1");

		assertTrue(beforeMethodObserver);
		assertTrue(afterMethodObserver);

		beforeMethodObserver = false;
		afterMethodObserver = false;

		// this observer will observe all invocation to dumdum object
		observerbleManager.addMethodObserver(model2,
				new MethodObserver<DumDumModel>() {

					@Override
					public void beforeMethodCalled(DumDumModel model,
							Object... parameters) {
						beforeMethodObserver = true;
					}

					@Override
					public void afterMethodCalled(DumDumModel model,
							Object... parameters) {
						afterMethodObserver = true;
					}

				});

		//calling any setter on model2 should trigger the 
		//new observer regardless of the parameters
		
		model2.setString1("ss");
		// model2 has no observer named for setString1, so the flags turning true here come from
		// the observer bound to all of its methods.
		assertTrue(beforeMethodObserver);
		assertTrue(afterMethodObserver);

		beforeMethodObserver = false;
		afterMethodObserver = false;

		// setString2 on model2 now matches two observers, the named one and the catch-all, and
		// both set the same flags.
		model2.setString2("ee");
		assertTrue(beforeMethodObserver);
		assertTrue(afterMethodObserver);
	}

	/**
	 * The hooks receive the call's arguments as the varargs array, holding the single element
	 * "test1". afterMethodCalled also reads getString2, which must already hold that value, so the
	 * hook runs after the setter.
	 */
	public void testMethodObserverWithParams() {
		DumDumModel model = (DumDumModel) GWT.create(DumDumModel.class);
		ObservableManager<DumDumModel> observerbleManager = ObservableManager
				.getInstance();

		observerbleManager.addMethodObserver(model, "setString2",
				new MethodObserver<DumDumModel>() {

					@Override
					public void afterMethodCalled(DumDumModel model,
							Object... parameters) {

						assertNotNull(parameters);
						assertEquals(1, parameters.length);
						assertEquals(assignedString, parameters[0]);
						assertEquals(assignedString, model.getString2());
					}

					@Override
					public void beforeMethodCalled(DumDumModel model,
							Object... parameters) {

						assertNotNull(parameters);
						assertEquals(1, parameters.length);
						assertEquals(assignedString, parameters[0]);
					}

				});

		// Assigned before the call because both hooks compare the passed argument against this
		// field while the call runs.
		assignedString = "test1";
		model.setString2(assignedString);

	}

	public void testMethodObserverAddRemove() {
		DummyListModel model = (DummyListModel) GWT
				.create(DummyListModel.class);
		ObservableManager<DummyListModel> observerbleManager = ObservableManager
				.getInstance();

		observerbleManager.addMethodObserver(model, "addNewElement",
				new MethodObserver<DummyListModel>() {

					@Override
					public void beforeMethodCalled(DummyListModel model,
							Object... parameters) {

						assertNotNull(parameters);
						assertEquals(1, parameters.length);
						assertEquals(doubleParameter, parameters[0]);
					}

					@Override
					public void afterMethodCalled(DummyListModel model,
							Object... parameters) {
						assertNotNull(parameters);
						assertEquals(1, parameters.length);
						assertEquals(doubleParameter, parameters[0]);
						assertEquals(expectedListSize, model.getList().size());
					}

				});

		observerbleManager.addMethodObserver(model, "remove",
				new MethodObserver<DummyListModel>() {

					@Override
					public void beforeMethodCalled(DummyListModel model,
							Object... parameters) {

						assertNotNull(parameters);
						assertEquals(1, parameters.length);
						assertEquals(doubleParameter, parameters[0]);
					}

					@Override
					public void afterMethodCalled(DummyListModel model,
							Object... parameters) {
						assertNotNull(parameters);
						assertEquals(1, parameters.length);
						assertEquals(doubleParameter, parameters[0]);
						assertEquals(expectedListSize, model.getList().size());
					}

				});

		// The observers read these fields during each call: adding 27 gives a list size of 1,
		// adding 52 gives 2, and removing 27 brings it back to 1, which afterMethodCalled checks.
		expectedListSize = 1;
		doubleParameter = new Double(27);
		model.addNewElement(doubleParameter);

		expectedListSize = 2;
		doubleParameter = new Double(52);
		model.addNewElement(doubleParameter);

		expectedListSize = 1;
		doubleParameter = new Double(27);
		model.remove(doubleParameter);
	}

	/**
	 * Two catch-all observers on one model, with each setString1 call expected to reach both; they
	 * only print, so nothing here is asserted.
	 */
	public void testMultipleObserversOnSingleModel() {
		DumDumModel model = (DumDumModel) GWT.create(DumDumModel.class);
		ObservableManager<DumDumModel> observerbleManager = ObservableManager
				.getInstance();

		observerbleManager.addMethodObserver(model,
				new MethodObserver<DumDumModel>() {

					@Override
					public void afterMethodCalled(DumDumModel model,
							Object... parameters) {
						System.out.println("Observer1");
					}

					@Override
					public void beforeMethodCalled(DumDumModel model,
							Object... parameters) {
					}

				});

		observerbleManager.addMethodObserver(model,
				new MethodObserver<DumDumModel>() {

					@Override
					public void afterMethodCalled(DumDumModel model,
							Object... parameters) {
						System.out.println("Observer2");
					}

					@Override
					public void beforeMethodCalled(DumDumModel model,
							Object... parameters) {
					}

				});

		model.setString1("hello1");
		model.setString1("hello2");
	}
}
