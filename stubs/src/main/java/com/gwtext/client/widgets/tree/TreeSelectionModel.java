/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.tree;

import com.google.gwt.user.client.ui.Tree;

/**
 * Selects nodes of a tree panel.
 */
public class TreeSelectionModel {

	private final Tree tree;

	TreeSelectionModel(Tree tree) {
		this.tree = tree;
	}

	public void select(TreeNode node) {
		tree.setSelectedItem(node.item);
		tree.ensureSelectedItemVisible();
	}
}
