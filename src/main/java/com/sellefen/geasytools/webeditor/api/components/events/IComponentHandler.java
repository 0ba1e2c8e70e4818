/*
 * Event handler receiving component lifecycle callbacks for load, after registration, unload,
 * update and after dispatch; only onAfterRegistration takes no event.
 */
package com.sellefen.geasytools.webeditor.api.components.events;

import com.google.gwt.event.shared.EventHandler;

public interface IComponentHandler extends EventHandler {

	void onLoad(IComponentLoadedEvent event);

	void onAfterRegistration();
	
	void onUnload(IComponentUnloadEvent componentUnloadedEvent);
	
	void onUpdate(IComponentUpdateEvent componentUpdateEvent);

	void onAfterDispatch(IComponentAfterDispatchEvent componentAfterDispatchEvent);

}
