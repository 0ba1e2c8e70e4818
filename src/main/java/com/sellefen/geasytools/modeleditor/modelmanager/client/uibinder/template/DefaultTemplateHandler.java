package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template;

/**
 * Callback that looks up a default template by name and reports whether one exists.
 */
public interface DefaultTemplateHandler {
   
   /**
    * @return true if there is a default template. false otherwise
    */
   boolean load(String templateName);

}
