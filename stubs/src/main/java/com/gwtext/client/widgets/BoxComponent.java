/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

import com.google.gwt.user.client.ui.Widget;

/**
 * A component sized in pixels.
 */
public class BoxComponent extends Component {

	protected BoxComponent(Widget root) {
		super(root);
	}

	public void setWidth(int width) {
		setWidth(width + "px");
	}

	public void setHeight(int height) {
		setHeight(height + "px");
	}
}
