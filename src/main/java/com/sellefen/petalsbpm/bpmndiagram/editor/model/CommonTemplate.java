/*
 * Adds a heading label naming the BPMN element being edited to the default form template, and
 * keeps the widget provider it was bound with so that getWidgetProvider can return it. The element
 * is found through the editor model's lookup, which tries a core element first and then a
 * connector.
 */
package com.sellefen.petalsbpm.bpmndiagram.editor.model;

import com.sellefen.geasytools.modeleditor.modelmanager.client.lookup.IHasLookupProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetProvider;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template.DefaultTemplate;
import com.sellefen.petalsbpm.bpmndiagram.ui.common.CoreBPMNElement;
import com.sellefen.petalsbpm.bpmndiagram.ui.common.IBPMNElement;
import com.sellefen.petalsbpm.bpmndiagram.ui.common.connector.ConnectorElement;
import com.google.gwt.user.client.ui.Label;

public class CommonTemplate extends DefaultTemplate{

	private IWidgetProvider widgetProvider;
	
	@Override
	public void onBind(final IWidgetProvider widgetProvider) {
		super.onBind(widgetProvider);
		this.widgetProvider = widgetProvider;
		// The editor model must implement IHasLookupProxy, or this cast throws ClassCastException.
		IHasLookupProxy editorModel = (IHasLookupProxy) getEditorModel();
		IBPMNElement el = (IBPMNElement) editorModel.lookup(CoreBPMNElement.class);
		if (el == null) {
			el = (IBPMNElement) editorModel.lookup(ConnectorElement.class);
		}
		if (el != null) {
			// The name is read once at bind time, so a later rename does not change this label.
			prepend(new Label(el.getName()));
		}
	}

	@Override
	public IWidgetProvider getWidgetProvider() {
		return widgetProvider;
	}
	
}
