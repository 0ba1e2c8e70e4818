/*
 * Tests binding models to UI templates in GWT client code. A ModelManagerFactory supplies the
 * UIBindingManager, the observer manager and the history manager. bind returns the template's
 * widget, and with SpecializedTemplate the string1 field is widget 0 of a VerticalPanel. Values
 * travel from model to field through setter calls or an undo, and from field to model by firing
 * ValueChangeEvents on the field. Observers added to a model collect the arguments of observed
 * calls, which is how one test counts how often a change reaches the model.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.MethodObserver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelManagerFactory;
import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DumDumModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DummyModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.EnclosedFieldMappingPolicy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.TextBoxUIField;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UIBinderTestGwt extends GWTTestCase {

    /**
     * Replaced with a new factory in gwtSetUp before every test method.
     */
    private ModelManagerFactory<DummyModel> modelManagerFactory;


    @Override
    protected void gwtSetUp() throws Exception {
        super.gwtSetUp();
        modelManagerFactory = new ModelManagerFactory<DummyModel>();
    }

    /**
     * GWTTestCase compiles and runs these tests in this module.
     */
    public String getModuleName() {
        return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
    }

    /**
     * Checks both directions: the field starts with the model's value and shows a later
     * setString1, and an event fired on the field sets the model.
     */
    public void testSimpleUIBinding() {
        // create model
        DummyModel model = (DummyModel) GWT.create(DummyModel.class);
        // bind model to a template
        VerticalPanel form = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model,
            new SpecializedTemplate());
        // SpecializedTemplate puts the string1 field first in the panel, so index 0 is that field.
        TextBoxUIField<String> textBox = (TextBoxUIField<String>) form.getWidget(0);

        System.out.println("Model initial value:" + model.getString1());
        System.out.println("textBoxValue: " + textBox.getValue());
        assertEquals(model.getString1(), textBox.getValue());

        System.out.println("Changing model 1 string1 to: hello");
        model.setString1("hello");
        System.out.println("textBoxValue: " + textBox.getValue());
        assertEquals(model.getString1(), textBox.getValue());
        System.out.println("Changing textBox value to: goodbye");
        // set value on UI
        ValueChangeEvent.fire(textBox, "goodbye");
        System.out.println("model string 1 value:" + model.getString1());
        // ValueChangeEvent.fire only calls the handlers on the field and does not set the text
        // itself, so the model can get "goodbye" only through a handler on the field.
        assertEquals(textBox.getValue(), model.getString1());
    }

    public void testTwoModelsWithSpecificMappingPolicy() {
        // create model 1
        DummyModel model1 = (DummyModel) GWT.create(DummyModel.class);
        // create model 2
        DummyModel model2 = (DummyModel) GWT.create(DummyModel.class);

        // The policy ties DummyModel's string1 to this handler, which bind then uses to create the
        // field for that property.
        EnclosedFieldMappingPolicy efmp = new EnclosedFieldMappingPolicy(DummyModel.class, "string1",
            new IInstantiationHandler<SpecializedTextBoxUIField>() {
                public SpecializedTextBoxUIField instantiate() {
                    return new SpecializedTextBoxUIField();
                }
            });
        // Added before bind so the policy is in place when the field is created; the instanceof
        // check below confirms it took effect.
        UIBindingManager.getInstance().addClassMappingPolicy(efmp);

        // bind model1 to a template
        VerticalPanel form1 = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model1,
            new SpecializedTemplate());
        Widget textBox1 = form1.getWidget(0);
        assertTrue(textBox1 instanceof SpecializedTextBoxUIField);
        SpecializedTextBoxUIField stb1 = (SpecializedTextBoxUIField) textBox1;
        // set value on UI
        ValueChangeEvent.fire(stb1, "hello");

        assertEquals("hello", model1.getString1());
        // model2 is not bound yet and keeps "state0", so the event on form1 changed only model1.
        assertEquals("state0", model2.getString1());

        // bind model2 to a template
        VerticalPanel form2 = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model2,
            new SpecializedTemplate());
        // get the field
        SpecializedTextBoxUIField textBox2 = (SpecializedTextBoxUIField) form2.getWidget(0);

        // set value on UI
        ValueChangeEvent.fire(textBox2, "hello2");

        // Each bind gives its own field, so "hello2" fired on form2 reaches model2 alone.
        assertEquals("hello", model1.getString1());
        assertEquals("hello2", model2.getString1());


    }

    /**
     * The same two-model check as above, with no mapping policy added by this test and the field
     * read as a TextBoxUIField.
     */
    public void testTowModelsWithDefaultMappingPolicy() {
        // create model 1
        DummyModel model1 = (DummyModel) GWT.create(DummyModel.class);
        // create model 2
        DummyModel model2 = (DummyModel) GWT.create(DummyModel.class);       

        // bind model1 to a template
        VerticalPanel form1 = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model1,
            new SpecializedTemplate());
        // get the field
        TextBoxUIField<String> textBox1 = (TextBoxUIField<String>) form1.getWidget(0);
        // set value on UI
        ValueChangeEvent.fire(textBox1, "hello");

        assertEquals("hello", model1.getString1());
        assertEquals("state0", model2.getString1());

        // bind model2 to a template
        VerticalPanel form2 = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model2,
            new SpecializedTemplate());
        // get the field
        TextBoxUIField<String> textBox2 = (TextBoxUIField<String>) form2.getWidget(0);

        // set value on UI
        ValueChangeEvent.fire(textBox2, "hello2");
        assertEquals("hello", model1.getString1());
        assertEquals("hello2", model2.getString1());


    }


    /**
     * Adds an observer after binding and fires six values, and the observer prints the first
     * argument of each observed call. No assertion is made, so the test fails only if something
     * throws.
     */
    public void testSimpleUIBindingWithObserverManager() {
        // create model
        DummyModel model = (DummyModel) GWT.create(DummyModel.class);
        // bind model to a template
        VerticalPanel form = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model,
            new SpecializedTemplate());
        TextBoxUIField<String> textBox = (TextBoxUIField<String>) form.getWidget(0);

        this.modelManagerFactory.getObserverManager().addMethodObserver(model,
            new MethodObserver<DummyModel>() {
                @Override
                public void afterMethodCalled(DummyModel model, Object... parameters) {
                    // parameters[0] is the first argument of the observed call, which is the value
                    // carried by the event.
                    System.out.println("method Called with value:" + parameters[0]);
                }

                @Override
                public void beforeMethodCalled(DummyModel model, Object... parameters) {

                }
            });

        // set value on UI
        ValueChangeEvent.fire(textBox, "hello1");
        ValueChangeEvent.fire(textBox, "hello2");
        ValueChangeEvent.fire(textBox, "hello3");
        ValueChangeEvent.fire(textBox, "hello4");
        ValueChangeEvent.fire(textBox, "hello5");
        ValueChangeEvent.fire(textBox, "hello6");
        
    }

    /**
     *  Binds the same model several times; each change must be observed once.
     */
     public void testBindSameModelMultipleTimes() {
        // create model
        DummyModel model = (DummyModel) GWT.create(DummyModel.class);
        // Final so the anonymous observer can add to it; it collects the first argument of each
        // observed call.
        final ArrayList<String> values = new ArrayList<String>();
        // bind model to a template
        VerticalPanel form = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model,
            new SpecializedTemplate());
        TextBoxUIField<String> textBox = (TextBoxUIField<String>) form.getWidget(0);

        // Added once, after the first bind; the size checks below count observed calls per fired
        // event.
        this.modelManagerFactory.getObserverManager().addMethodObserver(model,
            new MethodObserver<DummyModel>() {
                @Override
                public void afterMethodCalled(DummyModel model, Object... parameters) {
                    System.out.println("method Called with value:" + parameters[0]);
                    values.add((String) parameters[0]);
                }

                @Override
                public void beforeMethodCalled(DummyModel model, Object... parameters) {

                }
            });

        // set value on UI
        ValueChangeEvent.fire(textBox, "value1");
        assertEquals(1,values.size());

        assertEquals("value1",values.get(0));
        // Cleared after each check so the next size counts only the next event.
        values.clear(); 
         // bind model to a template
        VerticalPanel form2 = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model,
            new SpecializedTemplate());
        TextBoxUIField<String> textBox2 = (TextBoxUIField<String>) form2.getWidget(0);

        // set value on UI
        ValueChangeEvent.fire(textBox2, "value2");
        // One call, not two: the earlier binding of this model adds no second observed call for
        // the new field's event.
        assertEquals(1,values.size());
        assertEquals("value2",values.get(0));
        values.clear();

         // bind model to a template
        VerticalPanel form3 = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model,
            new SpecializedTemplate());
        TextBoxUIField<String> textBox3= (TextBoxUIField<String>) form3.getWidget(0);

        // set value on UI
        ValueChangeEvent.fire(textBox3, "value3");
        assertEquals(1,values.size());
        assertEquals("value3",values.get(0));
        values.clear();
        
    }

    /**
     * After an undo the bound field shows the restored value, for each proxy type of the compile
     * (the generated copy tells the field).
     */
    public void testFieldFollowsUndo() {
        // The second element is created as a DumDumModel and held as a DummyModel, so the loop
        // runs the same steps on two model types.
        DummyModel[] models = {(DummyModel) GWT.create(DummyModel.class), (DumDumModel) GWT.create(DumDumModel.class)};
        for (DummyModel model : models) {
            VerticalPanel form = (VerticalPanel) modelManagerFactory.getUIBindingManager().bind(model,
                new SpecializedTemplate());
            TextBoxUIField<String> textBox = (TextBoxUIField<String>) form.getWidget(0);
            // Trace per model: string1 goes from "state0" to "changed", the history manager's undo
            // for this model restores "state0", and the box must show it.
            model.setString1("changed");
            modelManagerFactory.getHistoryManager().undo(model);
            assertEquals("state0", textBox.getValue());
        }
    }

    /**
     * Bound together, a DumDumModel and a DummyModel share string1 (one Field per model);
     * string2 exists in the DumDumModel only, so it is not common.
     */
    public void testCommonFieldsOfTwoModels() {
        ArrayList<DummyModel> models = new ArrayList<DummyModel>();
        models.add((DumDumModel) GWT.create(DumDumModel.class));
        models.add((DummyModel) GWT.create(DummyModel.class));
        // Holds what getTemplate saw of the inherited fields map; a final local is needed for the
        // anonymous class to reach it.
        final ArrayList<HashMap<String, List<Field>>> seen = new ArrayList<HashMap<String, List<Field>>>();
        // bind takes the whole list in one call, so the template sees the fields of the models
        // together rather than one model at a time.
        modelManagerFactory.getUIBindingManager().bind(models, new AbstractUITemplate() {
            public Widget getTemplate() {
                // Stores a reference, not a copy, so the assertions see the map as it is after
                // bind returns.
                seen.add(fields);
                return new VerticalPanel();
            }
        });
        // assertNull holds whether string2 has no key at all or is mapped to null.
        assertNull(seen.get(0).get("string2"));
        assertEquals(2, seen.get(0).get("string1").size());
    }
}
