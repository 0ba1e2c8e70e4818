/*
 * GWT tests for the generated reflection proxies: each test builds a model through GWT.create,
 * casts it to IHasReflectionProxy, and checks that writes by field name, copies, change handlers
 * and inherited overrides reach the model's getters. The casts succeed only if deferred binding
 * returns a proxy that implements that interface.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event.IFieldValueChangedEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DummyModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

import junit.framework.Assert;

public class ReflectionTestGwt extends GWTTestCase {

    /**
     * Handler call counter, kept as an instance field because the anonymous handler cannot assign
     * a captured local variable.
     */
    private int cpt;

    /**
     * Names the GWT module the test harness loads before running the tests.
     */
    public String getModuleName() {
        return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
    }

    public void testReflection() {
        // Any throwable is printed and turned into a plain failure.
        try {
            DummyModel model = (DummyModel) GWT.create(DummyModel.class);
            IHasReflectionProxy proxy = (IHasReflectionProxy) model;
            // Expects DummyModel to expose exactly two reflected fields, with string1 starting at
            // state0.
            assertTrue(proxy.getFields().size() == 2);
            assertTrue(model.getString1().equals("state0"));
            proxy.setFieldValue("string1", "state1");
            assertTrue(model.getString1().equals("state1"));
            assertEquals(DummyModel.class, proxy.getRealType());
        } catch (Throwable t) {
			t.printStackTrace();
            fail();
        }
    }

    public void testReflectionHandler() {
        DummyModel model = (DummyModel) GWT.create(DummyModel.class);
        IHasReflectionProxy proxy = (IHasReflectionProxy) model;
        final StringBuilder sb = new StringBuilder();
        // The handler only records that it ran; the test checks that the buffer is not empty after
        // one write.
        proxy.addHandler(new IHasReflectionHandler() {
            public void onFieldValueChanged(IFieldValueChangedEvent event) {
                sb.append(event.getFieldName() + "=>" + event.getValue());
            }
        });
        proxy.setFieldValue("string1", "state1");
        assertTrue(sb.length() > 0);
    }

    public void testReflectionWithPrimitives() {
        ModelWithPrimitives model = (ModelWithPrimitives) GWT.create(ModelWithPrimitives.class);
        IHasReflectionProxy proxy = (IHasReflectionProxy) model;


        // Passes boxed values, 10.5 and true, so the assertions pass only if the proxy unboxes
        // them into the double and boolean fields.
        proxy.setFieldValue("property1", 10.5);
        assertTrue(model.getProperty1() == 10.5);

        assertFalse(model.isProperty2());
        proxy.setFieldValue("property2", true);
        assertTrue(model.isProperty2());

        proxy.setFieldValue("property3", "value3");
        assertTrue(model.getProperty3().equals("value3"));
    }

    public void testReflectionCopy() {
        DummyModel model = (DummyModel) GWT.create(DummyModel.class);
        IHasReflectionProxy proxy = (IHasReflectionProxy) model;

        DummyModel modelToCopy = (DummyModel) GWT.create(DummyModel.class);
        modelToCopy.setString1("myString");

        assertEquals("state0", model.getString1());
        // Copies values from the source proxy into this model, so string1 goes from state0 to
        // myString.
        proxy.copy((IHasReflectionProxy) modelToCopy);
        assertEquals("myString", model.getString1());
    }

    public void testReflectionWithEnum() {
        ModelWithEnum model = (ModelWithEnum) GWT.create(ModelWithEnum.class);
        IHasReflectionProxy proxy = (IHasReflectionProxy) model;

        assertTrue(model.getProperty4() == MyEnum.CONST1);
        proxy.setFieldValue("property4", MyEnum.CONST3);
        assertTrue(model.getProperty4() == MyEnum.CONST3);

        // property5 has no initializer, so it starts null.
        assertTrue(model.getProperty5() == null);
        proxy.setFieldValue("property5", Constants.MyEnum2.E1);
        assertTrue(model.getProperty5() == Constants.MyEnum2.E1);
    }

    public void testReflectionWithInheritance() {
        ModelWithEnum model1 = (ModelWithEnum) GWT.create(ModelWithEnum.class);
        SuperModelWithEnum model2 = (SuperModelWithEnum) GWT.create(SuperModelWithEnum.class);

        assertEquals(MyEnum.CONST1, model1.getProperty4());
        assertEquals(MyEnum.CONST2, model2.getProperty4());

        IHasReflectionProxy proxy2 = (IHasReflectionProxy) model2;

        // The proxy's field map must report CONST2, the subclass's overriding value, not the
        // superclass's CONST1.
        assertEquals(MyEnum.CONST2, ((Field) proxy2.getFields().get("property4")).getValue());
    }

    public void testSetFieldValueEvent() {
		DummyModel model = (DummyModel) GWT.create(DummyModel.class);
		IHasReflectionProxy proxy = (IHasReflectionProxy) model;
		final String newString1 = "newString1";
		cpt = 0;

		proxy.addHandler(new IHasReflectionHandler() {
			public void onFieldValueChanged(IFieldValueChangedEvent event) {
				Assert.assertEquals(newString1, event.getValue());
				cpt++;
			}
		});
		// Calls the plain setter rather than setFieldValue, so the handler firing exactly once
		// shows that the proxy also reports direct setter calls.
		model.setString1("newString1");
		assertEquals(1, cpt);
	}

}
