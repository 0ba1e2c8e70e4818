/*
 * Custom layout for Model1's editor: the constructor makes a vertical panel the root widget, then
 * onBind fetches the widgets for property1 and boundedValue by field name. Only the text box is
 * placed in the panel; both widgets are kept for the getters.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.synchronizer;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetProvider;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template.AbstractTemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.TextBoxUIField;
import com.google.gwt.user.client.ui.VerticalPanel;

public class Model1EditorTemplate extends AbstractTemplate {

    private TextBoxUIField<String> uiField1;
    private ListUIField<String> boundedValueField;
    private VerticalPanel verticalPanel = new VerticalPanel();


    public Model1EditorTemplate() {
        initWidget(verticalPanel);
    }

    public void onBind(IWidgetProvider widgetProvider) {
        // The casts assume the provider returns these widget types for these names; any other type
        // throws ClassCastException.
        uiField1 = (TextBoxUIField<String>) widgetProvider.getUIField("property1");
        boundedValueField = (ListUIField<String>) widgetProvider.getUIField("boundedValue");

        // Gives the text box a fixed DOM id so it can be found by id in the page.
        uiField1.getElement().setId("specializedField1");
        verticalPanel.add(uiField1);
    }

    public ListUIField<String> getBoundedValueField() {
		return boundedValueField;
	}
    public TextBoxUIField<String> getUiField1() {
        return uiField1;
    }

    public VerticalPanel getVerticalPanel() {
        return verticalPanel;
    }
    
}
