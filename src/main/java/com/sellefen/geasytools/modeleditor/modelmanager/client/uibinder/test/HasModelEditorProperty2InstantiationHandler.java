/*
 * Builds the list widget for Model1's boundedValue field, filling it from a DataProvider's
 * strings; setDataProvider must be called before instantiate.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;

public class HasModelEditorProperty2InstantiationHandler implements IWidgetInstantiationHandler<ListUIField<String>> {

    private DataProvider dataProvider;

    public ListUIField<String> instantiate() {
        // Throws NullPointerException if no data provider was set.
        ListUIField<String> list = new ListUIField<String>(dataProvider.getStringData());
        return list;
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }

    /**
     * Accepts any Object but casts it, so anything other than a DataProvider throws
     * ClassCastException.
     */
    public void setDataProvider(Object dataProvider) {
        this.dataProvider = (DataProvider) dataProvider;
    }

    public void setEditorModel(IHasEditor model) {
    }
}
