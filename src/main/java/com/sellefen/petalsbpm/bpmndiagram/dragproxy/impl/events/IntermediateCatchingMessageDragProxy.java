/*
 * Describes the intermediate catching message event for the palette, supplying the base drag proxy
 * with its label, description, big and 16x16 icon paths and the IntermediateCatchingMessageEvent
 * element class. No drag data is attached, since getData returns null.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.IntermediateCatchingMessageEvent;

public class IntermediateCatchingMessageDragProxy extends AbstractBPMNDragProxy 
{

   public IntermediateCatchingMessageDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
   }

   @Override
   protected String getDescription()
   {
      return "Can be used to catch a message coming from a participant during a process";
   }
   
   @Override
   protected String getBigIcon()
   {
      return "images/ico/bpmn/events/intermediate-catching-message-events.png";
   }

   @Override
   protected String getLabel()
   {
      return "Intermediate Catching Message";
   }
   
   @Override
   public IHasDragProxyData getData()
   {
      return null;
   }
   
   /**
    * Element class reported for this proxy; the catching message menu entry inherits it, while its
    * timer child reports IntermediateCatchingTimerEvent.
    */
   @Override
   public Class<? extends IUIElement> getIUIElementType()
   {
      return IntermediateCatchingMessageEvent.class;
   }

   @Override
   protected String getSmallIcon()
   {
      return "images/ico/bpmn/events/intermediate-catching-message-events16x16.png";
   }

}
