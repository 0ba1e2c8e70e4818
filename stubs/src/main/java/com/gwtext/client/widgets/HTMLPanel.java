/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

import com.google.gwt.user.client.ui.HTML;

/**
 * A panel showing a piece of HTML.
 */
public class HTMLPanel extends Panel {

	public HTMLPanel(String html) {
		add(new HTML(html));
	}
}
