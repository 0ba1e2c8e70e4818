/*
 * Event data holding the set of selected files.
 */
package com.sellefen.geasytools.widgets.ext.api.file.events;

import com.sellefen.geasytools.widgets.ext.api.file.IFile;

import java.util.HashSet;

public interface IFileSelectedEvent {

	HashSet< IFile > getFiles ();
}
