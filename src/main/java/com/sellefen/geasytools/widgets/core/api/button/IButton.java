/*
 * Contract for a clickable button that can be switched on and off.
 */
package com.sellefen.geasytools.widgets.core.api.button;

import com.google.gwt.event.dom.client.HasClickHandlers;

public interface IButton extends HasClickHandlers {

	void enable ();

	void disable ();
}
