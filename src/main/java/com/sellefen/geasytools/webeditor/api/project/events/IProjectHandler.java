package com.sellefen.geasytools.webeditor.api.project.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * This interface is used to define specific handling for project operations of
 * this editor.
 */
public interface IProjectHandler extends
EventHandler {

	/**
	 * This method is called when a new project is created.
	 * 
	 * @param ev The related event.
	 */
	public void onNewProjectCreated(INewProjectEvent ev);
	
	/**
	 * This method is called when a project is opened.
	 * 
	 * @param ev The related event.
	 */
	public void onProjectOpened(IOpenProjectEvent ev);
	
	/**
	 * This method is called when a project is imported.
	 * 
	 * @param ev The related event.
	 */
	public void onProjectImported(IImportProjectEvent ev);
	
	/**
	 * This method is called when a project is exported.
	 * 
	 * @param ev The related event.
	 */
	public void onProjectExported(IExportProjectEvent ev);
	
	/**
	 * This method is called when a project is saved.
	 * 
	 * @param ev The related event.
	 */
	public void onProjectSaved(ISaveProjectEvent ev);
	
	/**
	 * This method is called when the validation of a project is requested.
	 * 
	 * @param ev The related event.
	 */
	public void onProjectValidationRequest(IProjectValidationRequestEvent ev);
}
