/*
 * Tracks the selected content panel and answers project requests on the bus. bindEvents registers
 * the lazily built request handler, a panel-change listener that records the selected panel, and
 * the editor view as the editor handler. getActualProjectInstance and getActualContentPanel then
 * read the recorded panel.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.project.IDefaultRequestProjectHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IProjectManager;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.layout.events.IPanelChangeEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.project.DefaultRequestProjectHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

/**
 * Knows the project panel selected and answers the project requests; the editor's window shows
 * the errors and the busy state told on the bus.
 */
public class ProjectManager extends AbstractManager implements IProjectManager {

	private IDefaultRequestProjectHandler defaultRequestProjectHandler;
	/**
	 * Null before the first panel-change event and whenever a non-project tab is selected or all
	 * tabs are closed.
	 */
	private IContentPanelComponent actualPanel;

	public ProjectManager(IEditorFrontController controller) {
		super(controller);
	}

	@Override
	public void bindEvents() {
		handleRequests();
		handleContentPanelPlaceHolderPanelChange();
		// The view must implement IEditorHandler, or this cast throws a ClassCastException when
		// events are bound.
		getEventBus().addEditorHandler((IEditorHandler) getFrontController().getView());
	}

	public void handleRequests() {
		getEventBus().addRequestHandler(getDefaultRequestResponseProjectHandler());
	}

	public void handleContentPanelPlaceHolderPanelChange() {
		getEventBus().addContentPanelPlaceHolderHandler(new IContentPanelPlaceHolderHandler() {
			public void onAddComponent(IAddComponentEvent event) {
			}

			public void onPanelChange(IPanelChangeEvent event) {
				// Overwritten on every change, including with null, so it always mirrors the
				// latest event.
				actualPanel = event.getSelectedPanel();
			}
		});
	}

	public IDefaultRequestProjectHandler getDefaultRequestResponseProjectHandler() {
		if (defaultRequestProjectHandler == null) {
			defaultRequestProjectHandler = new DefaultRequestProjectHandler(this);
		}
		return defaultRequestProjectHandler;
	}

	public IProjectInstance getActualProjectInstance() {
		// Yields null rather than failing while no project panel is selected; callers such as the
		// Save item pass that null on.
		return actualPanel == null ? null : actualPanel.getProjectInstance();
	}

	public IContentPanelComponent getActualContentPanel() {
		return actualPanel;
	}
}
