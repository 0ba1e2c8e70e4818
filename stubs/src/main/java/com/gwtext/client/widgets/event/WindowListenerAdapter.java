/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.event;

import com.gwtext.client.widgets.Component;

/**
 * A WindowListener that does nothing; callers override what they need.
 */
public class WindowListenerAdapter implements WindowListener {

	public void onHide(Component component) {
	}
}
