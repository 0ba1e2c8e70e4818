/*
 * Adapts the GWT-Ext button to the IButton interface, so code written against IButton can register
 * GWT click handlers on it.
 */
package com.sellefen.geasytools.gwtextwidgets.button;

import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

public class Button extends com.gwtext.client.widgets.Button implements
		IButton {
	
	public Button() {
	}

	@Override
	public HandlerRegistration addClickHandler(final ClickHandler handler) {
		// A GWT-Ext click listener forwards each click on this button to the given GWT handler.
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
