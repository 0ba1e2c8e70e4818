/*
 * Describes the top-level Message start event for the palette, giving the base drag proxy the
 * label "Start Message", a description, big and 16x16 icon paths and the StartTopLevelMessageEvent
 * element class. getData returns null.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.StartTopLevelMessageEvent;

public class StartTopLevelMessageDragProxy extends AbstractBPMNDragProxy 
{

   public StartTopLevelMessageDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
   }

   @Override
   protected String getDescription()
   {
      return "A Message start event means the process is triggered by an external message";
   }
   
   @Override
   protected String getBigIcon()
   {
      return "images/ico/bpmn/events/start-top-level-message-events.png";
   }

   @Override
   protected String getLabel()
   {
      return "Start Message";
   }
   
   @Override
   public IHasDragProxyData getData()
   {
      return null;
   }
   
   /**
    * Element class reported for this proxy, pairing the palette entry with
    * StartTopLevelMessageEvent.
    */
   @Override
   public Class<? extends IUIElement> getIUIElementType()
   {
      return StartTopLevelMessageEvent.class;
   }
   
   /**
    * 16x16 variant of the big icon path, following the same "16x16" suffix naming as the other
    * event proxies.
    */
   @Override
   protected String getSmallIcon()
   {
      return "images/ico/bpmn/events/start-top-level-message-events16x16.png";
   }
}
