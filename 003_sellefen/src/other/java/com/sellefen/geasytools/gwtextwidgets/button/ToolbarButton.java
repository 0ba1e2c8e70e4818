/*
 * Adapts a GWT-Ext toolbar button to the IButton interface by forwarding its button-listener
 * clicks to GWT ClickHandler callbacks.
 */
package com.sellefen.geasytools.gwtextwidgets.button;

import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

public class ToolbarButton extends com.gwtext.client.widgets.ToolbarButton implements IButton {
	
	public ToolbarButton() {
		super();
	}
	
	public ToolbarButton(final String text) {
		super();
		this.setText(text);
	}

	@Override
	public HandlerRegistration addClickHandler(final ClickHandler handler) {
		addListener(new ButtonListenerAdapter() {
			@Override
			public void onClick(com.gwtext.client.widgets.Button button,
					EventObject e) {
				// Handlers receive a null event, so they must not read anything from the argument.
				handler.onClick(null /* no GWT click event is available here */);
			};
		});
		// Callers must not call removeHandler on the result, since null is returned.
		return null /* the listener cannot be unregistered through this method */;
	}
}
