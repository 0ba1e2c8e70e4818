/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

import com.google.gwt.user.client.ui.RootLayoutPanel;

/**
 * Puts a panel over the whole browser window; it follows the window's size.
 */
public class Viewport {

	public Viewport(Panel panel) {
		RootLayoutPanel.get().add(panel);
	}
}
