/*
 * Extends the content panel place holder handler with a getter for a component manager, so code
 * holding the handler can reach it.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.component;

import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;

/**
 * The component manager's default handler of this kind.
 */
public interface IDefaultContentPanelPlaceHolderHandler extends IContentPanelPlaceHolderHandler {

	/**
	 * No setter is declared here.
	 */
	IComponentManager getComponentManager();
}
