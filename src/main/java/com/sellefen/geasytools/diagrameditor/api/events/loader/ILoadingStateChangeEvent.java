/*
 * Loading progress event pairing a text state with an integer progression value.
 */
package com.sellefen.geasytools.diagrameditor.api.events.loader;

public interface ILoadingStateChangeEvent {
	public String getState();
	public int getProgression();
}
