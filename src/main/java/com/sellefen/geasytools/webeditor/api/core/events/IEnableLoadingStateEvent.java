package com.sellefen.geasytools.webeditor.api.core.events;

/**
 * Asks the editor to show that it is busy, with a message.
 */
public interface IEnableLoadingStateEvent {

	public String getMessage();
}
