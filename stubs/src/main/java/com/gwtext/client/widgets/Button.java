/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Event;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.event.ButtonListener;
import com.gwtext.client.widgets.menu.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A push button. A click tells the listeners, then opens the button's menu if it has one; a
 * disabled button ignores clicks.
 */
public class Button extends Component {

	private final com.google.gwt.user.client.ui.Button button;
	private final List<ButtonListener> listeners = new ArrayList<ButtonListener>();
	private Menu menu;

	public Button() {
		super(new com.google.gwt.user.client.ui.Button());
		button = (com.google.gwt.user.client.ui.Button) getWidget();
		button.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				if (isDisabled()) {
					return;
				}
				EventObject e = new EventObject(Event.as(event.getNativeEvent()));
				for (ButtonListener listener : listeners) {
					listener.onClick(Button.this, e);
				}
				if (menu != null) {
					menu.showBelow(Button.this);
				}
			}
		});
	}

	public void setText(String text) {
		button.setText(text);
	}

	public String getText() {
		return button.getText();
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	public void addListener(ButtonListener listener) {
		listeners.add(listener);
	}

	@Override
	public void setDisabled(boolean disabled) {
		super.setDisabled(disabled);
		button.setEnabled(!disabled);
	}
}
