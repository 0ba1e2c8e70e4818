/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.menu;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Label;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.menu.event.BaseItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of a menu. A click tells the listeners and then closes the menu; a disabled item
 * ignores clicks.
 */
public class BaseItem extends Component {

	private final List<BaseItemListener> listeners = new ArrayList<BaseItemListener>();
	private Menu parentMenu;

	public BaseItem() {
		super(new Label());
		setStyleName("gx-menu-item");
		((Label) getWidget()).addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				if (isDisabled()) {
					return;
				}
				EventObject e = new EventObject(Event.as(event.getNativeEvent()));
				for (BaseItemListener listener : listeners) {
					listener.onClick(BaseItem.this, e);
				}
				onItemClick();
			}
		});
	}

	public void addListener(BaseItemListener listener) {
		listeners.add(listener);
	}

	Menu getParentMenu() {
		return parentMenu;
	}

	void setParentMenu(Menu parentMenu) {
		this.parentMenu = parentMenu;
	}

	void onItemClick() {
		if (parentMenu != null) {
			parentMenu.hideAll();
		}
	}
}
