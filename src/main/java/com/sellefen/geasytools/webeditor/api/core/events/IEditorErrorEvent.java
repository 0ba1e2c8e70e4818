/*
 * Error event for the editor that carries a title and a message.
 */
package com.sellefen.geasytools.webeditor.api.core.events;

public interface IEditorErrorEvent {

	public String getTitle();

	public String getMessage();

}
