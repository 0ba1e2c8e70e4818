/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

/**
 * A button for a toolbar.
 */
public class ToolbarButton extends Button {

	public ToolbarButton() {
	}

	public ToolbarButton(String text) {
		setText(text);
	}
}
