/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.tree.event;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.data.Node;

/**
 * A TreeNodeListener that does nothing; callers override what they need.
 */
public class TreeNodeListenerAdapter implements TreeNodeListener {

	public void onClick(Node node, EventObject e) {
	}
}
