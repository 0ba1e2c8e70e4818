package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Handler for UIField events.
 * 
 */
public interface IUIFieldHandler extends EventHandler {

   /**
    * Called before an ui field is displayed on a page. Does nothing unless overridden.
    * 
    * @param event The event
    */
   default void onBeforeDiplay(BeforeDisplayEvent event) {
   }
   
   /**
    * Called when an ui field is displayed on a page.
    * 
    * @param event The event
    */
   void onDisplay(DisplayEvent event);

}
