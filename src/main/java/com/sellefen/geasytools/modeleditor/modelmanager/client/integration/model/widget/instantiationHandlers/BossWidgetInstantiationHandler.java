/*
 * Builds the list widget for a department's boss field and fills its choices with the
 * collaborators of the Department bound to the editor. setEditorModel must run before the widget
 * is displayed. It casts the editor to its watched-model proxy and keeps the bound Department. The
 * display handler reads that Department when the event fires, so the options reflect the
 * collaborator list at display time rather than at creation.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.widget.instantiationHandlers;

import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Collaborator;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Department;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Organization;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.editor.DepartmentEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IWatchedModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.BeforeDisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;

public class BossWidgetInstantiationHandler implements IWidgetInstantiationHandler<ListUIField<Collaborator>> {

	private Organization dataProvider;
	private DepartmentEditor departmentEditor;
	/**
	 * Set by setEditorModel and read lazily inside onDisplay. If it is still null when the widget
	 * is displayed, onDisplay throws NullPointerException.
	 */
	private Department bindedModel;
	
	/**
	 * The cast happens immediately, so a non-Organization argument fails with ClassCastException
	 * at this call. Null passes the cast.
	 */
	public void setDataProvider(Object dataProvider) {
		this.dataProvider = (Organization)dataProvider;
	}

	@Override
	public ListUIField<Collaborator> instantiate() {
		// Held in a final local so that the anonymous handler below can reach the same list.
		final ListUIField<Collaborator> list = new ListUIField<Collaborator>(null);
		
		list.addUIFieldHandler(new IUIFieldHandler() {
			
			// Runs on every display and resets the options from the department's current
			// collaborator list, so collaborators added after creation still appear.
			public void onDisplay(DisplayEvent event) {
				list.setOptions(bindedModel.getCollaborators());
			}
			
			public void onBeforeDiplay(BeforeDisplayEvent event) {
				
			}
		});
		
		return list;
	}

	/**
	 * The model must be the DepartmentEditor that is also an IWatchedModelProxy; otherwise a cast
	 * throws ClassCastException.
	 */
	public void setEditorModel(IHasEditor model) {
		this.departmentEditor = (DepartmentEditor)model;
		// An unchecked cast. It works only when the editor instance is a generated proxy, because
		// DepartmentEditor does not itself declare IWatchedModelProxy.
		IWatchedModelProxy<Department> proxy = (IWatchedModelProxy<Department>)departmentEditor;
		this.bindedModel = (Department)proxy.getBindedModel();
	}
}
