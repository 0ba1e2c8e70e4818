/*
 * Checks, inside a GWT test module, that a CommonEditorModel made with GWT.create reports setter
 * calls to a method observer registered with ObservableManager and pushes the new value into the
 * text field that UIBindingManager builds from the form template. It also checks the reverse path:
 * a value change fired on that field is written back into the model.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.NonExecutableProcessFormTemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.MethodObserver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ObservableManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.TextBoxUIField;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.FlexTable;

import java.util.ArrayList;
import java.util.List;

/**
 * An editor model made by the editor's own module is a generated proxy: a setter reaches its
 * observers and the bound form field, and an edit of the field reaches the model.
 */
public class EditorModelProxyTestGwt extends GWTTestCase {

	@Override
	public String getModuleName() {
		// GWT.create below resolves the model class through this module's deferred-binding rules,
		// so the test must run under this module.
		return "com.sellefen.BPMNEditor";
	}

	public void testSetterNotifiesObserverAndFormFieldFollows() {
		CommonEditorModel model = GWT.create(CommonEditorModel.class);
		final List<Object> names = new ArrayList<Object>();
		ObservableManager.getInstance().addMethodObserver(model, new MethodObserver<CommonEditorModel>() {
			public void beforeMethodCalled(CommonEditorModel m, Object... params) {
			}

			// The name is read after the setter has run, so the list receives the new value, not
			// the old one.
			public void afterMethodCalled(CommonEditorModel m, Object... params) {
				names.add(m.getName());
			}
		});
		FlexTable form = (FlexTable) UIBindingManager.getInstance().bind(model, new NonExecutableProcessFormTemplate());
		// The name's text box is expected at row 0, column 1 of the bound form; the cast fails if
		// the template puts another widget there.
		TextBoxUIField<String> name = (TextBoxUIField<String>) form.getWidget(0, 1);

		model.setName("Task 1");
		assertEquals(1, names.size());
		assertEquals("Task 1", names.get(0));
		assertEquals("Task 1", name.getValue());

		// Fired as a user edit would fire it; the binding must copy the field's new value into the
		// model's name.
		ValueChangeEvent.fire(name, "Task 2");
		assertEquals("Task 2", model.getName());
	}
}
