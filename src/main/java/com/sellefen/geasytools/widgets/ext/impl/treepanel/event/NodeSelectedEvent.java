/*
 * A GWT event carrying the ITreeNode it was built with; dispatch passes the event itself to
 * onNodeSelected, where the handler reads the node through getNode.
 */
package com.sellefen.geasytools.widgets.ext.impl.treepanel.event;

import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreeNode;
import com.sellefen.geasytools.widgets.ext.api.treepanel.event.INodeSelectedEvent;
import com.sellefen.geasytools.widgets.ext.api.treepanel.event.ITreePanelHandler;
import com.google.gwt.event.shared.GwtEvent;

public class NodeSelectedEvent
   extends GwtEvent<ITreePanelHandler>
   implements INodeSelectedEvent {

   /**
    * Set once in the constructor and never reassigned; it is null if the caller passed null.
    */
   private ITreeNode node;

   public static Type<ITreePanelHandler> TYPE = new Type<ITreePanelHandler>();

   public NodeSelectedEvent(final ITreeNode n) {
      this.node = n;
   }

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
      return node;
   }

}
