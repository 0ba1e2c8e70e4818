package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.core.manager.IManager;
import com.sellefen.geasytools.webeditor.api.service.IServiceFactory;

/**
 * An abstract base class for all the managers.
 */
public abstract class AbstractManager implements IManager {

	/**
	 * The {@link IEditorEventBus} of the editor.
	 */
	private IEditorEventBus eventBus;

	/**
	 * The {@link IEditorFrontController} related to the underlying manager.
	 */
	private IEditorFrontController controller;

	/**
	 * The {@link IServiceFactory} that will return the services needed.
	 */
	private IServiceFactory serviceFactory;

	/**
	 * The {@link AbstractManager} constructor which requires a {@link IEditorFrontController}.
	 *
	 * @param controller            the {@link IEditorFrontController} related to the underlying manager
	 */
	public AbstractManager(final IEditorFrontController controller) {
		// The controller must not be null; the bus and service factory are read from it once and
		// kept.
		this.eventBus = controller.getEventBus();
		this.controller = controller;
		this.serviceFactory = controller.getServiceFactory();
		// bindEvents runs last so the three fields are already set. It runs before any subclass
		// field initializer or constructor body, so an override may rely only on these fields or
		// on lazily created objects.
		bindEvents();
	}

	/**
	 * The getter for the local event bus.
	 *
	 * @return the {@link IEditorEventBus} of the application
	 */
	public IEditorEventBus getEventBus() {
		return this.eventBus;
	}

	/**
	 * Gets the frontController of the app.
	 *
	 * @return the controller
	 */
	public IEditorFrontController getFrontController() {
		return this.controller;
	}

	/**
	 * Gets the {@link IServiceFactory} related to the app.
	 *
	 * @return the service factory
	 */
	public IServiceFactory getServiceFactory() {
		return this.serviceFactory;
	}

}
