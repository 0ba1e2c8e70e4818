/*
 * Declares an annotation naming an editor's template class, DefaultTemplate by default, and a
 * nested annotation giving a widget's label, instantiation handler class (default the interface
 * itself) and order (default -1).
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.ITemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template.DefaultTemplate;

public @interface Editor {

   @interface Widget {
      String label();
      Class<? extends IWidgetInstantiationHandler> instantiationHandler() default IWidgetInstantiationHandler.class;
      int order() default -1;
   }

   Class<? extends ITemplate> template() default DefaultTemplate.class;

}
