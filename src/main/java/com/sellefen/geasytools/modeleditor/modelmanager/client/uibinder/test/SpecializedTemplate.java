/*
 * Builds a template with a single widget, the UI field for "string1", inside a VerticalPanel, so
 * callers of bind find that field at widget index 0.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

public class SpecializedTemplate extends AbstractUITemplate {

    @Override
    public Widget getTemplate() {
        VerticalPanel vp = new VerticalPanel();
        Widget field1 = (Widget) getUIField("string1");
        // The fixed DOM id lets the field be found in the page by id.
        field1.getElement().setId("specializedField1");
        vp.add(field1);
        return vp;
    }

   public void refresh(){

   }
}
