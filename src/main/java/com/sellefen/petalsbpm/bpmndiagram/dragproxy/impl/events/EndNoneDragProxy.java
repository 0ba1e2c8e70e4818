/*
 * Describes the plain end event for the palette, giving the base drag proxy the label "End", a
 * description, big and 16x16 icon paths and the EndNoneEvent element class. getData returns null,
 * so no drag data travels with it.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.EndNoneEvent;

public class EndNoneDragProxy extends AbstractBPMNDragProxy 
{

   public EndNoneDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
   }

   @Override
   protected String getDescription()
   {
      return "An end event shows the end of a path in a process or subprocess";
   }
   
   @Override
   protected String getBigIcon()
   {
      return "images/ico/bpmn/events/end-none-events.png";
   }

   @Override
   protected String getLabel()
   {
      return "End";
   }
   
   @Override
   public IHasDragProxyData getData()
   {
      return null;
   }
   
   /**
    * Class of the diagram element this proxy represents; EndNoneMenuDragProxy inherits it
    * unchanged.
    */
   @Override
   public Class<? extends IUIElement> getIUIElementType()
   {
      return EndNoneEvent.class;
   }

   @Override
   protected String getSmallIcon()
   {
      return "images/ico/bpmn/events/end-none-events16x16.png";
   }

}
