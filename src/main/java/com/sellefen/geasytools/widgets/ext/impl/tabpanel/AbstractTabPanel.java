/*
 * Base for tab-panel composites that keeps the added panels in insertion order and registers tab
 * handlers on the widget's own handler manager under PanelSelectedEvent.TYPE.
 */
package com.sellefen.geasytools.widgets.ext.impl.tabpanel;

import com.sellefen.geasytools.widgets.core.api.panel.IPanel;
import com.sellefen.geasytools.widgets.ext.api.tabpanel.ITabPanel;
import com.sellefen.geasytools.widgets.ext.api.tabpanel.event.ITabPanelHandler;
import com.sellefen.geasytools.widgets.ext.impl.tabpanel.event.PanelSelectedEvent;
import com.google.gwt.user.client.ui.Composite;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTabPanel
   extends Composite
   implements ITabPanel {

   /**
    * Duplicates are allowed; removePanel drops only the first equal entry and does nothing if the
    * panel is absent.
    */
   private List<IPanel> panels = new ArrayList<IPanel>();

   @Override
   public void addHandler(ITabPanelHandler handler) {
      addHandler(handler, PanelSelectedEvent.TYPE);
   }

   @Override
   public void addPanel(IPanel panel) {
      panels.add(panel);
   }

   @Override
   public IPanel[] getPanels() {
      // Builds a new array on each call, so callers changing it do not alter the stored list.
      return panels.toArray(new IPanel[panels.size()]);
   }

   @Override
   public void removePanel(IPanel panel) {
      panels.remove(panel);
   }

}
