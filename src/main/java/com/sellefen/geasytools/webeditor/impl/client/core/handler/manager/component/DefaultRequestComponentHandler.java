package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.component;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultRequestComponentHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.request.IRequestEvent;

/**
 * The component manager's request handler. The only component request, the edit-configuration
 * panels of a project, needs panels that the built plugin interface does not offer, so no
 * request is answered here.
 */
public class DefaultRequestComponentHandler implements IDefaultRequestComponentHandler {

	private IComponentManager componentManager;

	public DefaultRequestComponentHandler(IComponentManager componentManager) {
		this.componentManager = componentManager;
	}

	public IComponentManager getComponentManager() {
		return componentManager;
	}

	public void onRequest(IRequestEvent event) {
	}
}
