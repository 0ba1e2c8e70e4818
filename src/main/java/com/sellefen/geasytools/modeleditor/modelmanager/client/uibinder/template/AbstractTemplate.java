/*
 * Base class for templates: a GWT Composite holding an editor model and a widget provider through
 * plain getters and setters. Nothing here calls initWidget, so each subclass must do so itself, as
 * Composite requires.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.ITemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetProvider;
import com.google.gwt.user.client.ui.Composite;

public abstract class AbstractTemplate extends Composite implements ITemplate {
   
   /**
    * Both fields start null until their setters run.
    */
   protected IWidgetProvider widgetProvider;
   protected IHasEditor editorModel;
   
   public IHasEditor getEditorModel() { return editorModel; }
   
   public void setEditorModel(IHasEditor editorModel) { this.editorModel = editorModel; }
   
   public IWidgetProvider getWidgetProvider() { return widgetProvider; }
   
   public void setWidgetProvider(IWidgetProvider widgetProvider) { this.widgetProvider = widgetProvider; }

}
