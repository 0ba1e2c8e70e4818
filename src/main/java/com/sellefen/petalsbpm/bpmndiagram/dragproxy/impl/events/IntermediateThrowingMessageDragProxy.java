/*
 * Describes the intermediate throwing message event for the palette, supplying the base drag proxy
 * with its label, description, big and 16x16 icon paths and the IntermediateThrowingMessageEvent
 * element class. getData returns null, so no drag data accompanies it.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.IntermediateThrowingMessageEvent;

public class IntermediateThrowingMessageDragProxy extends AbstractBPMNDragProxy 
{

   public IntermediateThrowingMessageDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
   }

   @Override
   protected String getDescription()
   {
      return "Can be used to throw a message to a participant during a process";
   }
   
   @Override
   protected String getBigIcon()
   {
      return "images/ico/bpmn/events/intermediate-throwing-message-events.png";
   }

   @Override
   protected String getLabel()
   {
      return "Intermediate Throwing Message";
   }
   
   /**
    * No drag data object exists for this proxy; code reading getData has to accept null.
    */
   @Override
   public IHasDragProxyData getData()
   {
      return null;
   }
   
   /**
    * Class this proxy stands for; IntermediateThrowingMessageMenuDragProxy inherits it unchanged.
    */
   @Override
   public Class<? extends IUIElement> getIUIElementType()
   {
      return IntermediateThrowingMessageEvent.class;
   }

   @Override
   protected String getSmallIcon()
   {
      return "images/ico/bpmn/events/intermediate-throwing-message-events16x16.png";
   }

   
}
