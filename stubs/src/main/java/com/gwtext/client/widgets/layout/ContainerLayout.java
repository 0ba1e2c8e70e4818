/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.layout;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.Widget;

/**
 * Builds the body of a container and places its children in it. This base layout lets them
 * flow one below the other.
 */
public class ContainerLayout {

	public Panel createBody() {
		return new FlowPanel();
	}

	public void add(Panel body, Widget child, LayoutData data) {
		body.add(child);
	}
}
