/*
 * Supplies a new, empty AbsolutePanel as the template widget each time getTemplate is called.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Widget;

public class DefaultUITemplate extends AbstractUITemplate {

	@Override
	public Widget getTemplate() {
		AbsolutePanel ap = new AbsolutePanel();
		return ap;
	}

}
