/*
 * Base for tree-panel composites that holds one root node and registers tree handlers on the
 * widget's own handler manager, so they receive NodeSelectedEvent instances fired through this
 * widget.
 */
package com.sellefen.geasytools.widgets.ext.impl.treepanel;

import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreeNode;
import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreePanel;
import com.sellefen.geasytools.widgets.ext.api.treepanel.event.ITreePanelHandler;
import com.sellefen.geasytools.widgets.ext.impl.treepanel.event.NodeSelectedEvent;
import com.google.gwt.user.client.ui.Composite;

public abstract class AbstractTreePanel
   extends Composite
   implements ITreePanel {

   /**
    * Null until setRootNode is called; setting it again replaces the old root without notifying
    * any handler.
    */
   private ITreeNode rootNode;

   @Override
   public void addHandler(final ITreePanelHandler handler) {
      addHandler(handler, NodeSelectedEvent.TYPE);
   }

   @Override
   public void setRootNode(ITreeNode root) {
      this.rootNode = root;
   }

   @Override
   public ITreeNode getRootNode() {
      return rootNode;
   }

}
