/*
 * Form-side model of a department. The Editor annotations mark name and boss as form fields, and
 * ModelBinder links the class to DepartmentBinder so each editor is paired with a Department. The
 * boss field's widget comes from BossWidgetInstantiationHandler, which casts an instance of this
 * class to IWatchedModelProxy. This class does not declare that interface, so only instances
 * produced through GWT.create pass that cast.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.editor;

import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Collaborator;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.binder.DepartmentBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.widget.instantiationHandlers.BossWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IHasModelBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.ModelBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.IHasScope;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation.Editor;

@Editor
@ModelBinder(binder=DepartmentBinder.class)
public class DepartmentEditor implements IHasEditor, IHasScope, IHasModelBinder {

	@Editor.Widget(label="Name")
	private String name;
	
	/**
	 * Labelled Boss. Its widget is built by the named handler rather than by default, and it
	 * yields a list whose choices are the bound department's collaborators.
	 */
	@Editor.Widget(label="Boss", instantiationHandler=BossWidgetInstantiationHandler.class)
	private Collaborator boss;
	
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setBoss(Collaborator boss) {
		this.boss = boss;
	}
	
	public String getName() {
		return name;
	}
	
	public Collaborator getBoss() {
		return boss;
	}
}
