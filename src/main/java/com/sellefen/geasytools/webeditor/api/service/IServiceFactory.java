package com.sellefen.geasytools.webeditor.api.service;

/**
 * This interface is to be implemented in an application in order to deliver
 * services' calls.
 * 
 *
 */
public interface IServiceFactory {
	/**
	 * Get the {@link IServiceAsync} object of the user service.
	 * 
	 * @return an {@link IServiceAsync} object
	 */
    public IServiceAsync getUserService();

	/**
	 * Get the {@link IServiceAsync} object of the project service.
	 * 
	 * @return an {@link IServiceAsync} object
	 */
    public IServiceAsync getProjectService();
}
