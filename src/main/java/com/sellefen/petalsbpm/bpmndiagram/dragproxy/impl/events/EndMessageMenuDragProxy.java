/*
 * Makes the Message end proxy usable as an entry in a drag-proxy contextual menu by adding a
 * settable menu subject and a child-proxy set that this class never fills. EndNoneMenuDragProxy
 * creates one of these as a small, unlabelled child. It sets no pixel size, its size queries
 * return 0, its menu direction is null and it registers no mouse-over listener.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

public class EndMessageMenuDragProxy extends EndMessageDragProxy implements IHasMenuDragProxy
{

   private IHasDragProxyContextualMenu subject;
   private LinkedHashSet<IHasMenuDragProxy> subDragProxies = new LinkedHashSet<IHasMenuDragProxy>();
   
   public EndMessageMenuDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
   }

   @Override
   public IHasDragProxyContextualMenu getContextualMenuSubject()
   {
      return this.subject;
   }

   @Override
   public void setContextualMenuSubject(IHasDragProxyContextualMenu subject)
   {
      this.subject = subject;
   }

   @Override
   public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler)
   {
   }

   @Override
   public LinkedHashSet<IHasMenuDragProxy> getDragProxies()
   {
      return this.subDragProxies;
   }

   @Override
   public float getHeight()
   {
      return 0;
   }

   @Override
   public Direction getMenuDirection()
   {
      return null;
   }

   @Override
   public float getWidth()
   {
      return 0;
   }

   /**
    * Returns null instead of a registration, so callers must null-check before removing the
    * handler.
    */
   @Override
   public HandlerRegistration addMouseOverHandler(MouseOverHandler handler)
   {
      return null;
   }

}
