/*
 * Builds the open, import and export dialog presenters on demand. bindEvents only puts the lazily
 * built plugin handler on the bus. bindPresenters creates each presenter over its view from the
 * editor view and binds it to the event bus.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.IEditorView;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.presenter.IDefaultPluginHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IPresenterManager;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.presenter.DefaultPluginHandler;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter.ExportProjectPresenter;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter.ImportProjectPresenter;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter.OpenProjectPresenter;

/**
 * Binds the presenters of the open, import and export dialogs once the plugins, and so the
 * project types, are registered.
 */
public class PresenterManager extends AbstractManager implements IPresenterManager {

	private IDefaultPluginHandler defaultPluginHandler;

	public PresenterManager(IEditorFrontController controller) {
		super(controller);
	}

	@Override
	public void bindEvents() {
		// The getter builds the handler with this manager on its first call and returns that same
		// instance afterwards.
		getEventBus().addPluginManagerHandler(getDefaultPlugingHandler());
	}

	/**
	 * Each call creates and binds three new presenters and keeps no reference to them, so calling
	 * it again binds a second set.
	 */
	public void bindPresenters() {
		IEditorView view = getFrontController().getView();
		new OpenProjectPresenter(view.getOpenProjectConfigurationView(), getEventBus()).bind();
		new ImportProjectPresenter(view.getImportProjectConfigurationView(), getEventBus()).bind();
		new ExportProjectPresenter(view.getExportProjectConfigurationView(), getEventBus()).bind();
	}

	public IDefaultPluginHandler getDefaultPlugingHandler() {
		if (defaultPluginHandler == null) {
			defaultPluginHandler = new DefaultPluginHandler(this);
		}
		return defaultPluginHandler;
	}
}
