/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.tree;

import com.google.gwt.user.client.ui.Tree;
import com.gwtext.client.data.Node;
import com.gwtext.client.widgets.Panel;

/**
 * A panel showing a tree of nodes. With the root hidden, the root's children are the top
 * entries; set that before the root.
 */
public class TreePanel extends Panel {

	private final Tree tree = new Tree();
	private TreeNode root;
	private boolean rootVisible = true;

	public TreePanel() {
		add(tree);
	}

	public void setRootVisible(boolean rootVisible) {
		this.rootVisible = rootVisible;
	}

	public void setRootNode(Node rootNode) {
		root = (TreeNode) rootNode;
		tree.clear();
		if (rootVisible) {
			tree.addItem(root.item);
		} else {
			root.host = tree;
			while (root.item.getChildCount() > 0) {
				tree.addItem(root.item.getChild(0));
			}
		}
	}

	public Node getRootNode() {
		return root;
	}

	public TreeSelectionModel getSelectionModel() {
		return new TreeSelectionModel(tree);
	}
}
