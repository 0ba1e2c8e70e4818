/*
 * Describes the Message end event for the palette by supplying the base drag proxy with a label, a
 * description, a large and a 16x16 icon path, and the EndMessageEvent element class. It carries no
 * drag data, since getData returns null.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.EndMessageEvent;

public class EndMessageDragProxy extends AbstractBPMNDragProxy 
{

   public EndMessageDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
   }

   @Override
   protected String getDescription()
   {
      return "A Message end event sends a message to an external participant ";
   }
   
   @Override
   protected String getBigIcon()
   {
      return "images/ico/bpmn/events/end-message-events.png";
   }

   @Override
   protected String getLabel()
   {
      return "End Message";
   }
   
   @Override
   public IHasDragProxyData getData()
   {
      return null;
   }
   
   /**
    * Element class this proxy stands for; EndMessageMenuDragProxy inherits it unchanged.
    */
   @Override
   public Class<? extends IUIElement> getIUIElementType()
   {
      return EndMessageEvent.class;
   }

   /**
    * The 16x16 counterpart of the big icon path.
    */
   @Override
   protected String getSmallIcon()
   {
      return "images/ico/bpmn/events/end-message-events16x16.png";
   }

}
