/*
 * Event data giving the single folder that was selected.
 */
package com.sellefen.geasytools.widgets.ext.api.file.events;

import com.sellefen.geasytools.widgets.ext.api.file.IFolder;

public interface IFolderSelectedEvent {

	IFolder getFolder ();
}
