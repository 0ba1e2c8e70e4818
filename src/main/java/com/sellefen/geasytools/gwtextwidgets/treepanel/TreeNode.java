/*
 * Tree node that joins the GWT-Ext tree to ITreeNode. It keeps its own child list and parent link
 * next to GWT-Ext's node structure, and addNode and removeChild update both. Native GWT-Ext clicks
 * become GWT ClickEvents fired through a private HandlerManager.
 */
package com.sellefen.geasytools.gwtextwidgets.treepanel;

import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreeNode;
import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreePanel;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.data.Node;
import com.gwtext.client.widgets.tree.event.TreeNodeListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TreeNode extends com.gwtext.client.widgets.tree.TreeNode implements ITreeNode {
	
	private ITreePanel treePanel;
	private String name;
	private ITreeNode parentNode;
	/**
	 * Holds this node's click handlers; fireEvent sends events here rather than to the widget's
	 * own handlers.
	 */
	private HandlerManager handlerManager = new HandlerManager(this);
	private List<ITreeNode> children = new ArrayList<ITreeNode>();
	
	public TreeNode() {
		addListener(new TreeNodeListenerAdapter(){
			public void onClick(Node node, EventObject e) {
				// Wraps the browser event as a ClickEvent with this node as source, which
				// fireEvent passes to handlerManager.
				ClickEvent.fireNativeEvent(e.getBrowserEvent(), TreeNode.this);
			}
		});
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public ITreePanel getTreePanel() {
		return treePanel;
	}

	@Override
	public void setName(String name) {
		this.name = name;
		// The tree shows a node by its text.
		setText(name);
	}
	
	@Override
	public void setTreePanel(ITreePanel panel) {
		treePanel = panel;
	}

	@Override
	public HandlerRegistration addClickHandler(ClickHandler handler) {
		return handlerManager.addHandler(ClickEvent.getType(), handler);
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
		handlerManager.fireEvent(event);
	}

	@Override
	public void addNode(ITreeNode item) {
		children.add(item);
		appendChild((com.gwtext.client.data.Node)item);
		// Only nodes of this class get their parent link set; the cast above also requires the
		// item to be a GWT-Ext Node.
		if (item instanceof TreeNode) {
			((TreeNode)item).parentNode = this;
		}
	}

	@Override
	public void removeChild(Node child) {
		// Takes the child out of the GWT-Ext tree and out of this node's list, then clears its
		// parent link, undoing addNode.
		super.removeChild(child);
		children.remove(child);
		if (child instanceof TreeNode) {
			((TreeNode)child).parentNode = null;
		}
	}

	@Override
	public ITreeNode getParentTreeNode() {
		return parentNode;
	}

	@Override
	public ITreeNode[] getChildren() {
		// Returns a fresh array, so changes to it leave the children list untouched.
		return children.toArray(new ITreeNode[children.size()]);
	}
}
