package com.sellefen.geasytools.webeditor.api.plugin.events;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Carries an event a plugin fires.
 */
public interface IPluginFireEventEvent {

	public GwtEvent<?> getEvent();
}
