/*
 * Marker interface with no members, passed to IComponentHandler.onUnload.
 */
package com.sellefen.geasytools.webeditor.api.components.events;

public interface IComponentUnloadEvent {

}
