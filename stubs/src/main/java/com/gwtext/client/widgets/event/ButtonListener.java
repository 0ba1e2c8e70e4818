/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.event;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;

/**
 * Told when a button is clicked.
 */
public interface ButtonListener {

	void onClick(Button button, EventObject e);
}
