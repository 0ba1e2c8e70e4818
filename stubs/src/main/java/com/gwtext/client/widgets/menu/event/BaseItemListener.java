/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.menu.event;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.menu.BaseItem;

/**
 * Told when a menu item is clicked.
 */
public interface BaseItemListener {

	void onClick(BaseItem item, EventObject e);
}
