/*
 * Extends SampleEditor with a third row for property3.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetProvider;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.TextBoxUIField;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;

public class SampleEditorExtension extends SampleEditor {

    private TextBoxUIField<String> w3;


    @Override
    public void onBind(IWidgetProvider widgetProvider) {
        // Calling the parent first puts the property1 and property2 rows above the property3 row
        // in the shared panel.
        super.onBind(widgetProvider);
        w3 = (TextBoxUIField<String>) widgetProvider.getUIField("property3");

        HorizontalPanel hp1 = new HorizontalPanel();
        hp1.add(new Label(widgetProvider.getLabel("property3")));
        hp1.add(w3);

        // Appends to the inherited panel rather than a new one, so all rows share one layout.
        vp.add(hp1);
    }

    public TextBoxUIField<String> getW3() {
        return w3;
    }
}
