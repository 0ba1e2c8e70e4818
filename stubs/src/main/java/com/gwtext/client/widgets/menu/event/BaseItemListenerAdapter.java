/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.menu.event;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.menu.BaseItem;

/**
 * A BaseItemListener that does nothing; callers override what they need.
 */
public class BaseItemListenerAdapter implements BaseItemListener {

	public void onClick(BaseItem item, EventObject e) {
	}
}
