/*
 * Adapts the GWT-Ext toolbar button to IButton the same way, by bridging GWT-Ext click listeners
 * to GWT click handlers, and adds a constructor that sets the caption.
 */
package com.sellefen.geasytools.gwtextwidgets.button;

import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

public class ToolbarButton extends com.gwtext.client.widgets.ToolbarButton implements IButton {
	
	public ToolbarButton() {}

	public ToolbarButton(String text) {
		setText(text);
	}

	@Override
	public HandlerRegistration addClickHandler(final ClickHandler handler) {
		// Each call adds one more listener, so a handler registered twice runs twice per click.
		this.addListener(new ButtonListenerAdapter() {
			@Override
			public void onClick(com.gwtext.client.widgets.Button button,
					EventObject e) {
				handler.onClick(null);
			}
		});
		return null;
	}
}
