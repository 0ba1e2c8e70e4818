/*
 * Editor template built on a vertical panel: the constructor adds a header label, then onBind adds
 * one horizontal row each for property1 and property2, pairing the provider's label text with the
 * widget. Rows are appended below the header in call order.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetProvider;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template.AbstractTemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.TextBoxUIField;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.VerticalPanel;

public class SampleEditor extends AbstractTemplate {

    /**
     * Protected so subclasses can append their own rows after the ones added here.
     */
    protected VerticalPanel vp = new VerticalPanel();
    private TextBoxUIField<String> w1;
    private ListUIField<String> w2;


    public SampleEditor() {
        vp.add(new Label("SAMPLE EDITOR"));
        initWidget(vp);
    }

    public void onBind(IWidgetProvider widgetProvider) {
        // Keys must match the model's annotated field names, and the casts fail if the provider
        // returns other widget types.
        w1 = (TextBoxUIField<String>) widgetProvider.getUIField("property1");
        w2 = (ListUIField<String>) widgetProvider.getUIField("property2");

        HorizontalPanel hp1 = new HorizontalPanel();
        hp1.add(new Label(widgetProvider.getLabel("property1")));
        hp1.add(w1);

        HorizontalPanel hp2 = new HorizontalPanel();
        hp2.add(new Label(widgetProvider.getLabel("property2")));
        hp2.add(w2);

        vp.add(hp1);
        vp.add(hp2);
    }

    public TextBoxUIField<String> getW1() {
        return w1;
    }

    public ListUIField<String> getW2() {
        return w2;
    }
}
