/*
 * Receives project lifecycle notifications as a GWT EventHandler: implementers get one callback
 * for each kind of project event, and each callback is passed its own event interface.
 */
package com.sellefen.geasytools.webeditor.api.project.events;

import com.google.gwt.event.shared.EventHandler;

public interface IProjectHandler extends EventHandler {

	public void onNewProjectCreated(INewProjectEvent iNewProjectEvent);

	public void onProjectOpened(IOpenProjectEvent iopenProjectEvent);

	public void onProjectImported(IImportProjectEvent iImportProjectEvent);

	public void onProjectExported(IExportProjectEvent iExportProjectEvent);

	public void onProjectSaved(ISaveProjectEvent iSaveProjectEvent);

}
