/*
 * Declares the Editor annotation, whose template element names an ITemplate class and defaults to
 * DefaultTemplate, and a nested Widget annotation that carries a label, a handler class and an
 * order.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.ITemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template.DefaultTemplate;

public @interface Editor {
	Class<? extends ITemplate> template() default DefaultTemplate.class;
	
	public @interface Widget {
		String label();
		/**
		 * Defaults to the IWidgetInstantiationHandler interface itself rather than to an
		 * implementation.
		 */
		Class<? extends IWidgetInstantiationHandler> instantiationHandler() default IWidgetInstantiationHandler.class;
		int order() default -1;
	}
}
