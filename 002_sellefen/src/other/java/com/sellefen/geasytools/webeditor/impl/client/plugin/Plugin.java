/*
 * Base plugin that owns a GWT HandlerManager created with the plugin itself as event source. Every
 * event passed to fireEvent goes to that manager, which dispatches it to the handlers registered
 * there.
 */
package com.sellefen.geasytools.webeditor.impl.client.plugin;

import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;

public abstract class Plugin implements IPlugin {
	
	private HandlerManager handlerManager;
	
	public Plugin() {
		super();
		handlerManager = new HandlerManager(this);
	}

	@Override
	public void addHandler(IPluginHandler handler) {
		
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
		handlerManager.fireEvent(event);
	}

	
	
	
}
