/*
 * Loader error event that reports its failure as a plain text message.
 */
package com.sellefen.geasytools.diagrameditor.api.events.loader;

public interface ILoadErrorEvent {
	public String getError();
}
