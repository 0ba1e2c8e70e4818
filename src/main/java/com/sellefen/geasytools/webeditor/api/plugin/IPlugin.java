package com.sellefen.geasytools.webeditor.api.plugin;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginHandler;
import com.google.gwt.event.shared.HasHandlers;

/**
 * A Plugin is able to introduce new functionalities in the WebEditor.
 */
public interface IPlugin extends HasHandlers {

	/**
	 * Because this extends HasHandlers, handlers added here can receive events the plugin fires.
	 */
	public void addHandler(IPluginHandler handler);

	public String getName();

	/**
	 * Sets the Editor's event bus used by this plugin.
	 * 
	 * @param eventBus
	 */
	public void setEventBus(IEditorEventBus eventBus);

}
