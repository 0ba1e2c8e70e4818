/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.event;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;

/**
 * A ButtonListener that does nothing; callers override what they need.
 */
public class ButtonListenerAdapter implements ButtonListener {

	public void onClick(Button button, EventObject e) {
	}
}
