/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree of data, holding its children in order.
 */
public class Node {

	private final List<Node> children = new ArrayList<Node>();

	public void appendChild(Node child) {
		children.add(child);
	}

	public void removeChild(Node child) {
		children.remove(child);
	}
}
