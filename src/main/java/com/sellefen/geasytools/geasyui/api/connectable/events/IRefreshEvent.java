package com.sellefen.geasytools.geasyui.api.connectable.events;

/**
 * Declares no methods; receiving this event type is the whole signal.
 */
public interface IRefreshEvent {

	/**
	 * void element, just indicates that we have to refresh
	 * graphics
	 */
}
