/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.menu;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * A list of items that pops up below a button or beside the item it is the sub-menu of, and
 * closes on a click elsewhere.
 */
public class Menu extends Composite {

	private final FlowPanel items = new FlowPanel();
	private final PopupPanel popup = new PopupPanel(true);
	/** The item this menu was opened from as a sub-menu, if any. */
	private BaseItem opener;

	public Menu() {
		initWidget(items);
		setStyleName("gx-menu");
		popup.setWidget(this);
	}

	public void addItem(BaseItem item) {
		items.add(item);
		item.setParentMenu(this);
	}

	public void showBelow(Widget anchor) {
		opener = null;
		popup.showRelativeTo(anchor);
	}

	void showBeside(BaseItem item) {
		opener = item;
		popup.setPopupPosition(item.getAbsoluteLeft() + item.getOffsetWidth(), item.getAbsoluteTop());
		popup.show();
	}

	/**
	 * Closes this menu and the menus it was opened from.
	 */
	void hideAll() {
		popup.hide();
		if (opener != null && opener.getParentMenu() != null) {
			opener.getParentMenu().hideAll();
		}
	}
}
