/*
 * Creates a new String TextBoxUIField on each instantiate call; both setters ignore their
 * arguments, so no data provider or editor model ever reaches the field.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;

public class TextBoxInstantiationHandler implements IWidgetInstantiationHandler<TextBoxUIField<String>> {

   public void setDataProvider(Object dataProvider) { }
   public void setEditorModel(IHasEditor model) { }

   public TextBoxUIField<String> instantiate() {
      TextBoxUIField<String> textBox = new TextBoxUIField<String>();
      return textBox;
   }

}
