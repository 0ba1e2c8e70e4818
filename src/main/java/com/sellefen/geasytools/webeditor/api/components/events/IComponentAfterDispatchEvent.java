/*
 * Marker interface with no members, passed to IComponentHandler.onAfterDispatch.
 */
package com.sellefen.geasytools.webeditor.api.components.events;

public interface IComponentAfterDispatchEvent {

}
