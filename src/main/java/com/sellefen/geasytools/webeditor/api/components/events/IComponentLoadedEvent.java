package com.sellefen.geasytools.webeditor.api.components.events;

/**
 * Fired by a component once it is on screen.
 */
public interface IComponentLoadedEvent {
}
