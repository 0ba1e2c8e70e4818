/*
 * Describes the intermediate catching timer event for the palette, giving the base drag proxy its
 * label, a description, big and 16x16 icon paths and the IntermediateCatchingTimerEvent element
 * class. getData returns null.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.IntermediateCatchingTimerEvent;

public class IntermediateCatchingTimerDragProxy extends AbstractBPMNDragProxy 
{

   public IntermediateCatchingTimerDragProxy(IUIPanel uipanel)
   {
      super(uipanel);
   }

   @Override
   protected String getDescription()
   {
      // Three literals joined into one constant string; the final text ends with a trailing space.
      return "In normal flow the Timer Intermediate Event acts as a delay mechanism " +
      		"based on a specific time-date or a specific cycle (e.g., every Monday at 9am) can be set " +
      		"that will trigger the Event ";
   }
   
   @Override
   protected String getBigIcon()
   {
      // Icon names for this event use the singular "event" suffix, unlike the "events" suffix of
      // the other event proxies, so image files must match this exact path.
      return "images/ico/bpmn/events/intermediate-catching-timer-event.png";
   }

   @Override
   protected String getLabel()
   {
      return "Intermediate Catching Timer";
   }
   
   @Override
   public IHasDragProxyData getData()
   {
      return null;
   }
   
   @Override
   public Class<? extends IUIElement> getIUIElementType()
   {
      return IntermediateCatchingTimerEvent.class;
   }

   @Override
   protected String getSmallIcon()
   {
      return "images/ico/bpmn/events/intermediate-catching-timer-event16x16.png";
   }

}
