package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.manager.IPluginManager;

/**
 * A class which handles the plugins.
 */
public class PluginManager extends AbstractManager implements IPluginManager {

	/**
	 * The constructor taking the front controller as parameter.
	 *
	 * @param controller            the front controller to which the plugin manager is related
	 */
	public PluginManager(final IEditorFrontController controller) {
		// The superclass constructor calls bindEvents, which registers nothing here, so this
		// manager adds no handlers to the bus.
		super(controller);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void bindEvents() {

	}

}
