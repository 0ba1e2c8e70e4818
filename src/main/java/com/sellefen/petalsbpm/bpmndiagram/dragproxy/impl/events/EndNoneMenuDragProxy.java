/*
 * Builds the End event menu entry as a 17 by 17 pixel proxy whose child set holds two small,
 * unlabelled proxies, End Message first and Terminate second, created once in the constructor.
 * Callers read the children through getDragProxies, which returns the live set. Size and hover
 * come from the rendered widget. The menu subject is stored for getContextualMenuSubject and is
 * null until set.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

public class EndNoneMenuDragProxy extends EndNoneDragProxy implements IHasMenuDragProxy
{

   private IHasDragProxyContextualMenu subject;
   private LinkedHashSet<IHasMenuDragProxy> subDragProxies = new LinkedHashSet<IHasMenuDragProxy>();
   
   public EndNoneMenuDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
      setPixelSize(17, 17);
      
      // Both children are built on the panel from getUIPanel(), drop their label and switch to the
      // small icon so they fit inside this entry's menu.
      EndMessageMenuDragProxy endMessage = new EndMessageMenuDragProxy(getUIPanel());
      endMessage.setLabelVisible(false);
      endMessage.setSmallIcon(true);
      TerminateMenuDragProxy terminateMenuDragProxy = new TerminateMenuDragProxy(getUIPanel());
      terminateMenuDragProxy.setLabelVisible(false);
      terminateMenuDragProxy.setSmallIcon(true);
      // The LinkedHashSet keeps insertion order, so End Message is listed before Terminate; the
      // End Message child reports zero size and returns a null mouse-over registration.
      subDragProxies.add(endMessage);
      subDragProxies.add(terminateMenuDragProxy);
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
      return this.getOffsetHeight();
   }

   @Override
   public Direction getMenuDirection()
   {
      return null;
   }

   @Override
   public float getWidth()
   {
      return this.getOffsetWidth();
   }

   @Override
   public HandlerRegistration addMouseOverHandler(MouseOverHandler handler)
   {
      return this.addDomHandler(handler, MouseOverEvent.getType());
   }

}
