/*
 * Listener interface called back whenever a field's value is set by name.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

import com.google.gwt.event.shared.EventHandler;

public interface IHasReflectionHandler extends EventHandler {
	
	public void onSetFieldValueCalled(ISetFieldValueCalledEvent event);
	
}
