package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.toolbar;

import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar.IDefaultSystemContentHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IToolbarManager;
import com.sellefen.geasytools.webeditor.api.project.content.events.IContentUpdateEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISelectContentElementsEvent;

/**
 * The default system content internal handler, bound to a given {@link IToolbarManager}. When the content selection
 * changes, this handler enables or disables the content-aware items of the toolbar component depending on whether
 * anything is selected.
 */
public class DefaultSystemContentHandler implements IDefaultSystemContentHandler {

	/**
	 * A reference to its {@link IToolbarManager}.
	 */
	private IToolbarManager toolbarManager;

	/**
	 * Constructor for {@link DefaultSystemContentHandler}. It requires its
	 * underlying {@link IToolbarManager}.
	 *
	 * @param toolbarManager            the {@link IToolbarManager} that will be connected to the default handler.
	 */
	public DefaultSystemContentHandler(final IToolbarManager toolbarManager) {
		this.toolbarManager = toolbarManager;
	}

	/**
	 * Gets the {@link IToolbarManager} this handler is bound to.
	 *
	 * @return the toolbar manager
	 */
	public IToolbarManager getToolbarManager() {
		return this.toolbarManager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onSelectContentElements(final ISelectContentElementsEvent event) {
		// Only a null element list disables the items; an empty list still counts as a selection
		// and enables them.
		if (event.getContentElements() == null) {
			enableContentAwareItems(false);
		} else {
			enableContentAwareItems(true);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onContentUpdate(final IContentUpdateEvent event) {
	}

	/**
	 * Enables or disables the content-aware items.
	 *
	 * @param enabled the boolean representing the fact that the items should be disabled or not
	 */
	private void enableContentAwareItems(final boolean enabled) {
		// The toolbar is looked up through the manager, front controller and view on every call,
		// so the view must exist before the first selection event arrives.
		final IToolbarComponent tbc = this.toolbarManager.getFrontController()
				.getView().getToolbarComponent();
		// The delete button is the only content-aware item toggled here.
		tbc.getDeleteBtn().setEnabled(enabled);
	}

}
