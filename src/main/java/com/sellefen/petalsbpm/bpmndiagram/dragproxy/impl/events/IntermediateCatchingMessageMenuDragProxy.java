/*
 * Builds the intermediate catching message menu entry as a 17 by 17 pixel proxy holding one child
 * after construction: a small, unlabelled intermediate catching timer proxy. Width, height and
 * mouse-over come from the rendered widget. The menu subject is plain state, set through
 * setContextualMenuSubject and null beforehand. getDragProxies hands out the live child set rather
 * than a copy.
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

public class IntermediateCatchingMessageMenuDragProxy extends IntermediateCatchingMessageDragProxy implements IHasMenuDragProxy
{

   private IHasDragProxyContextualMenu subject;
   private LinkedHashSet<IHasMenuDragProxy> subDragProxies = new LinkedHashSet<IHasMenuDragProxy>();
   
   public IntermediateCatchingMessageMenuDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
      setPixelSize(17, 17);
      // The timer child is created on the panel from getUIPanel(), hides its label and uses the
      // small icon. It reports 0 width and height and returns null from addMouseOverHandler, so
      // any code that sizes or hovers over children gets zero and null from it, unlike this parent
      // entry, which measures its own widget.
      IntermediateCatchingTimerMenuDragProxy intermediateCatchingTimerMenuDragProxy = new IntermediateCatchingTimerMenuDragProxy(getUIPanel());
      intermediateCatchingTimerMenuDragProxy.setLabelVisible(false);
      intermediateCatchingTimerMenuDragProxy.setSmallIcon(true);
      subDragProxies.add(intermediateCatchingTimerMenuDragProxy);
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
