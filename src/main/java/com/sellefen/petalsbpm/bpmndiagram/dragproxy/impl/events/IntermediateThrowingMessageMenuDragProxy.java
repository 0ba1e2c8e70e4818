/*
 * Turns the intermediate throwing message proxy into a 17 by 17 pixel contextual-menu entry with
 * no children of its own. Size comes from GWT offset measurements of the rendered widget, and
 * mouse-over listeners attach to its DOM element. The menu subject is stored for later retrieval
 * and starts as null. The child set starts empty and is returned live, so callers adding to it
 * change what later calls see.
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

public class IntermediateThrowingMessageMenuDragProxy extends IntermediateThrowingMessageDragProxy implements IHasMenuDragProxy
{

   private IHasDragProxyContextualMenu subject;
   private LinkedHashSet<IHasMenuDragProxy> subDragProxies = new LinkedHashSet<IHasMenuDragProxy>();
   
   public IntermediateThrowingMessageMenuDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
      setPixelSize(17, 17);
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

   /**
    * addDomHandler sinks the native mouseover event on this widget's element and returns the
    * registration used to remove the listener.
    */
   @Override
   public HandlerRegistration addMouseOverHandler(MouseOverHandler handler)
   {
      return this.addDomHandler(handler, MouseOverEvent.getType());
   }
   
}
