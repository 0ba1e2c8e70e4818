/*
 * Marker event for a cancelled explorer; it carries no data.
 */
package com.sellefen.geasytools.widgets.ext.api.file.explorer.events;

public interface IFileExplorerCancelEvent {

}
