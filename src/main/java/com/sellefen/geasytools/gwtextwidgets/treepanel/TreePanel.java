/*
 * Tree widget backed by a GWT-Ext tree whose root stays hidden, so the root's children show as the
 * top level. The tree stays invisible until the widget is attached, and selection and removal act
 * directly on the GWT-Ext tree.
 */
package com.sellefen.geasytools.gwtextwidgets.treepanel;

import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreeNode;
import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreePanel;
import com.sellefen.geasytools.widgets.ext.impl.treepanel.AbstractTreePanel;
import com.gwtext.client.data.Node;

public class TreePanel extends AbstractTreePanel implements ITreePanel {

	private com.gwtext.client.widgets.tree.TreePanel treePanel = new com.gwtext.client.widgets.tree.TreePanel();
	
	//Constructors
	public TreePanel(ITreeNode rootNode) {
		// Made visible again in onLoad, once the widget is attached.
		treePanel.setVisible(false);
		treePanel.setRootVisible(false);
		setRootNode(rootNode);
		initWidget(treePanel);
	}

	@Override
	protected void onLoad() {
		treePanel.setVisible(true);
		super.onLoad();
	}
	
	@Override
	public void setRootNode(ITreeNode rootNode) {
		// Sets the root on the GWT-Ext tree before the base class records it.
		treePanel.setRootNode((Node)rootNode);
		super.setRootNode(rootNode);
	}

	@Override
	public void setActiveItem(ITreeNode node) {
		treePanel.getSelectionModel().select((com.gwtext.client.widgets.tree.TreeNode)node);
	}

	@Override
	public void removeNode(ITreeNode node) {
		treePanel.getRootNode().removeChild((Node)node);
	}
}
