/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.menu;

import com.google.gwt.user.client.ui.Label;

/**
 * A menu entry with a text. An entry with a sub-menu opens it beside itself when clicked.
 */
public class MenuItem extends BaseItem {

	private Menu menu;

	public MenuItem() {
	}

	public void setText(String text) {
		((Label) getWidget()).setText(text);
	}

	public String getText() {
		return ((Label) getWidget()).getText();
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	@Override
	void onItemClick() {
		if (menu != null) {
			menu.showBeside(this);
		} else {
			super.onItemClick();
		}
	}
}
