package com.sellefen.geasytools.webeditor.api.core.events;

/**
 * Asks the editor to stop showing that it is busy.
 */
public interface IDisableLoadingStateEvent {
}
