/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.core;

import com.google.gwt.user.client.Event;

/**
 * The browser event behind a component event.
 */
public class EventObject {

	private final Event browserEvent;

	public EventObject(Event browserEvent) {
		this.browserEvent = browserEvent;
	}

	public Event getBrowserEvent() {
		return browserEvent;
	}
}
