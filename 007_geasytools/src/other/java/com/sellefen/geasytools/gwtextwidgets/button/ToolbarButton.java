/*
 * Adapts the GWT-Ext toolbar button to the IButton interface, so GWT click handlers can listen to
 * it.
 */
package com.sellefen.geasytools.gwtextwidgets.button;

import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

public class ToolbarButton extends com.gwtext.client.widgets.ToolbarButton implements
IButton {

	public ToolbarButton()
	{
	}
	
	public ToolbarButton(String text)
	{
		setText(text);
	}
	
	@Override
	public HandlerRegistration addClickHandler(final ClickHandler handler) {

		// Each call adds another listener, and the handler gets null in place of a click event, so
		// it must not read the event.
		addListener(new ButtonListenerAdapter() {
			public void onClick(Button button, EventObject e) {

				handler.onClick(null);
			}
		});
		return null;
	}

}
