/*
 * Marker type for connector refresh events; it carries no data.
 */
package com.sellefen.geasytools.geasyui.api.connectable.events;

public interface IRefreshEvent {
}
