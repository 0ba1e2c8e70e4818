/*
 * Event data holding the set of files confirmed when the explorer validates.
 */
package com.sellefen.geasytools.widgets.ext.api.file.explorer.events;

import com.sellefen.geasytools.widgets.ext.api.file.IFile;

import java.util.HashSet;

public interface IFileExplorerValidateEvent {

	HashSet< IFile > getFiles ();
}
