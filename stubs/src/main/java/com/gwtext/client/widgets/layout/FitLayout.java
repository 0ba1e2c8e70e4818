/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.layout;

import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.Widget;

/**
 * Makes the child fill the whole container.
 */
public class FitLayout extends ContainerLayout {

	@Override
	public Panel createBody() {
		Panel body = super.createBody();
		body.setSize("100%", "100%");
		return body;
	}

	@Override
	public void add(Panel body, Widget child, LayoutData data) {
		super.add(body, child, data);
		child.setSize("100%", "100%");
	}
}
