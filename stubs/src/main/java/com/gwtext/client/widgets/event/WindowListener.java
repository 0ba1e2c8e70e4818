/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.event;

import com.gwtext.client.widgets.Component;

/**
 * Told when a window is hidden.
 */
public interface WindowListener {

	void onHide(Component component);
}
