/*
 * Event that carries the selected tree node to handlers, calling onNodeSelected on those
 * registered under the shared TYPE.
 */
package com.sellefen.geasytools.widgets.ext.impl.treepanel.event;

import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreeNode;
import com.sellefen.geasytools.widgets.ext.api.treepanel.event.INodeSelectedEvent;
import com.sellefen.geasytools.widgets.ext.api.treepanel.event.ITreePanelHandler;
import com.google.gwt.event.shared.GwtEvent;

public class NodeSelectedEvent extends GwtEvent<ITreePanelHandler> implements INodeSelectedEvent{

	private ITreeNode node;
	
	public NodeSelectedEvent(ITreeNode node){
		// The node is stored as given, with no null check, and getNode returns it unchanged.
		this.node = node;
	}
	
	public static GwtEvent.Type<ITreePanelHandler> TYPE = new Type<ITreePanelHandler>();
	
	@Override
	protected void dispatch(ITreePanelHandler handler) {
		handler.onNodeSelected(this);
	}

	@Override
	public Type<ITreePanelHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public ITreeNode getNode() {
		return this.node;
	}

}
