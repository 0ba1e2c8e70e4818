/*
 * Marker event for files being loaded; it carries no data.
 */
package com.sellefen.geasytools.widgets.ext.api.file.events;

public interface IFilesLoadedEvent {

}
