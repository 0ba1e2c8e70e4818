/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.form;

import com.google.gwt.user.client.ui.HTML;
import com.gwtext.client.widgets.BoxComponent;

/**
 * A piece of HTML text in a form.
 */
public class Label extends BoxComponent {

	public Label() {
		super(new HTML());
	}

	public void setHtml(String html) {
		((HTML) getWidget()).setHTML(html);
	}
}
