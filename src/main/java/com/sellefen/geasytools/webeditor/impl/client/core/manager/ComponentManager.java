package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.core.IComponentDispatcher;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultRequestComponentHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.layout.events.IPanelChangeEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.component.DefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.component.DefaultPluginHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.component.DefaultProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.component.DefaultRequestComponentHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * The component manager of the app. It handles all of components (including content panels) and content management.
 */
public class ComponentManager extends AbstractManager implements
		IComponentManager {

	/**
	 * The defaultProjectConfigurationHandler of the app, bound to this componentManager.
	 */
	private IDefaultProjectConfigurationHandler defaultProjectConfigurationHandler;

	/**
	 * The default handler for the {@link IContentPanelPlaceHolder}.
	 */
	private IDefaultContentPanelPlaceHolderHandler defaultContentPanelPlaceHolderHandler;

	/**
	 * The default handler for the component requests.
	 */
	private IDefaultRequestComponentHandler defaultRequestComponentHandler;

	/**
	 * The single constructor taking an {@link IEditorFrontController} as parameter.
	 * @param controller            the {@link IEditorFrontController} related to the manager
	 */
	public ComponentManager(final IEditorFrontController controller) {
		super(controller);
	}

	/**
	 * Gets the {@link IComponentDispatcher} used by the manager.
	 *
	 * @return the {@link IComponentDispatcher}
	 */
	@Override
	public IComponentDispatcher getComponentDispatcher() {
		return getFrontController().getComponentDispatcher();
	}

	/**
	 * Handles the project configuration event, i.e. it binds a default {@link IDefaultProjectConfigurationHandler} to
	 * the event bus.
	 */
	@Override
	public void handleProjectConfiguration() {
		getEventBus().addProjectConfigurationHandler(getDefaultProjectConfigurationHandler());

	}

	/**
	 * Handles the content panel change event by binding it to the {@link IContentPanelPlaceHolder} of the app.
	 */
	@Override
	public void handleContentPanelChange() {
		this.getFrontController().getView().getLayout()
				.getMainContentPanelPlaceHolder()
				.addHandler(getDefaultContentPanelPlaceHolderHandler());

	}

	/**
	 * Gets the default project configuration Handler.
	 * @return the {@link IDefaultProjectConfigurationHandler} used by the app
	 */
	public IDefaultProjectConfigurationHandler getDefaultProjectConfigurationHandler() {
		// Created on first use and kept, so every caller and every registration gets the same
		// instance.
		if (this.defaultProjectConfigurationHandler == null) {
			this.defaultProjectConfigurationHandler = new DefaultProjectConfigurationHandler(
					this);
		}
		return this.defaultProjectConfigurationHandler;
	}

	/**
	 * Gets the default {@link IContentPanelPlaceHolder} internal handler.
	 *
	 * @return the {@link IDefaultContentPanelPlaceHolderHandler} related to the component manager
	 */
	public IDefaultContentPanelPlaceHolderHandler getDefaultContentPanelPlaceHolderHandler() {
		if (this.defaultContentPanelPlaceHolderHandler == null) {
			this.defaultContentPanelPlaceHolderHandler = new DefaultContentPanelPlaceHolderHandler(
					this);
		}
		return this.defaultContentPanelPlaceHolderHandler;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void bindEvents() {
		// Runs from the AbstractManager constructor, so only the inherited fields and lazily
		// created handlers are available here.
		handleRequests();
		// A new DefaultPluginHandler is created on each call and no reference is kept, so this
		// manager cannot reach it later.
		getEventBus().addPluginManagerHandler(new DefaultPluginHandler(this));
		forwardComponentsEvents();
	}

	/**
	 * Forwards the components Events to the {@link IEditorEventBus}.
	 */
	public void forwardComponentsEvents() {
		// Relays place holder events onto the editor bus, so bus listeners need not register on
		// the place holder themselves.
		getFrontController().getView().getDefaultLayout()
				.getMainContentPanelPlaceHolder()
				.addHandler(new IContentPanelPlaceHolderHandler() {

					@Override
					public void onAddComponent(final IAddComponentEvent event) {
						// The cast assumes every add-component event is a GwtEvent subclass; any
						// other implementation throws ClassCastException here.
						getEventBus().fireEvent((GwtEvent) event);
					}

					@Override
					public void onPanelChange(final IPanelChangeEvent event) {
						// The same cast applies to panel-change events.
						getEventBus().fireEvent((GwtEvent) event);
					}

				});
	}

	/**
	 * Gets the default handler for the component requests of the app.
	 *
	 * @return the {@link IDefaultRequestComponentHandler} related to the component manager
	 */
	public IDefaultRequestComponentHandler getDefaultRequestComponenthandler() {
		// Created on first use because handleRequests calls this from bindEvents, inside the
		// superclass constructor. At that point the field is still null. A field initializer would
		// run only afterwards and would replace the instance the bus already holds.
		if (this.defaultRequestComponentHandler == null) {
			this.defaultRequestComponentHandler = new DefaultRequestComponentHandler(
					this);
		}
		return this.defaultRequestComponentHandler;
	}

	/**
	 * Binds the default request handler to the event bus.
	 */
	public void handleRequests() {
		getEventBus().addRequestHandler(this.getDefaultRequestComponenthandler());

	}
}
