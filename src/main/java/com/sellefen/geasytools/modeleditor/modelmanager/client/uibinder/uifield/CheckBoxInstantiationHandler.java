/*
 * Creates a new UIFieldCheckBox on each instantiate call, passing false to its constructor; both
 * setters ignore their arguments, so the result never depends on them.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;

public class CheckBoxInstantiationHandler implements IWidgetInstantiationHandler<UIFieldCheckBox> {

   public void setDataProvider(Object dataProvider) { }
   public void setEditorModel(IHasEditor model) { }

   public UIFieldCheckBox instantiate() {
      UIFieldCheckBox checkBox = new UIFieldCheckBox(false);
      return checkBox;
   }
   
}
