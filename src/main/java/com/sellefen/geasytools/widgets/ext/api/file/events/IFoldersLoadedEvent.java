/*
 * Marker event for folders being loaded; it carries no data.
 */
package com.sellefen.geasytools.widgets.ext.api.file.events;

public interface IFoldersLoadedEvent {

}
