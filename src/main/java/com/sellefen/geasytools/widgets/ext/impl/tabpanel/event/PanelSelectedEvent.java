/*
 * Fixed after construction: the panel is set once, and getPanel only reads it.
 */
package com.sellefen.geasytools.widgets.ext.impl.tabpanel.event;

import com.sellefen.geasytools.widgets.core.api.panel.IPanel;
import com.sellefen.geasytools.widgets.ext.api.tabpanel.event.IPanelSelectedEvent;
import com.sellefen.geasytools.widgets.ext.api.tabpanel.event.ITabPanelHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Carries the selected panel to ITabPanelHandler.onPanelSelected.
 */
public class PanelSelectedEvent
   extends GwtEvent<ITabPanelHandler>
   implements IPanelSelectedEvent {

   private IPanel panel;

   /**
    * Static and shared by all instances, so every handler added under it receives every
    * PanelSelectedEvent fired on that source.
    */
   public static Type<ITabPanelHandler> TYPE = new Type<ITabPanelHandler>();

   /**
    * The panel is stored as given; null is not rejected.
    */
   public PanelSelectedEvent(final IPanel p) {
      this.panel = p;
   }

   @Override
   protected void dispatch(ITabPanelHandler handler) {
      handler.onPanelSelected(this);
   }

   @Override
   public Type<ITabPanelHandler> getAssociatedType() {
      return TYPE;
   }

   @Override
   public IPanel getPanel() {
      return panel;
   }

}
