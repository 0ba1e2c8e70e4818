/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.tree;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Tree;
import com.google.gwt.user.client.ui.TreeItem;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.data.Node;
import com.gwtext.client.widgets.tree.event.TreeNodeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree panel, shown by its text; a click on it tells the listeners. Its children
 * must be tree nodes too.
 */
public class TreeNode extends Node {

	private final List<TreeNodeListener> listeners = new ArrayList<TreeNodeListener>();
	private final Label label = new Label();
	final TreeItem item = new TreeItem(label);
	/** The tree that shows the children directly, when this node is a hidden root. */
	Tree host;

	public TreeNode() {
		label.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				EventObject e = new EventObject(Event.as(event.getNativeEvent()));
				for (TreeNodeListener listener : listeners) {
					listener.onClick(TreeNode.this, e);
				}
			}
		});
	}

	public void setText(String text) {
		label.setText(text);
	}

	public void addListener(TreeNodeListener listener) {
		listeners.add(listener);
	}

	@Override
	public void appendChild(Node child) {
		super.appendChild(child);
		TreeItem childItem = ((TreeNode) child).item;
		if (host != null) {
			host.addItem(childItem);
		} else {
			item.addItem(childItem);
		}
	}

	@Override
	public void removeChild(Node child) {
		super.removeChild(child);
		((TreeNode) child).item.remove();
	}
}
