package com.sellefen.geasytools.geasyui.api.selectable;

import com.sellefen.geasytools.geasyui.api.core.IDefaultUIElementHandlers;
import com.google.gwt.event.dom.client.MouseDownHandler;

/**
 *
 * Default handlers for ISelectable
 *
 *
 */
public interface ISelectableDefaultHandlers extends
		IDefaultUIElementHandlers {

	/**
	 *
	 * @return mouseDown default handler.
	 */
	MouseDownHandler getDefaultMouseDownHandler();

}
