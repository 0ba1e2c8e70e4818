package com.sellefen.geasytools.geasyui.api.selectable;

import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.selectable.events.ISelectionHandler;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasMouseDownHandlers;
import com.google.gwt.event.dom.client.HasMouseUpHandlers;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HasHandlers;

import java.util.HashMap;

/**
 * Make your components selectable by a single or a multiple selection !
 *
 * You can add a selection handler !! Require events : true
 *
 *
 */
public interface ISelectable
		extends IUIElement, HasMouseDownHandlers, HasMouseUpHandlers,
		HasClickHandlers, HasHandlers {

	/**
	 *
	 * @return the four intersection points *NW*(<Direction,Point>),
	 *         *SW*(<Direction,Point>), ...
	 */
	HashMap<Direction, Point> getIntersectionPoints();

	/**
	 *
	 * @return handler default behavior
	 */
	ISelectableDefaultHandlers getSelectableDefaultHandlers();

	/**
	 *
	 * @param selectHandler
	 *            to add to the global handler manager
	 */
	void addSelectionHandler(ISelectionHandler selectHandler);

	/**
	 *
	 * @return global handler manager
	 */
	HandlerManager getHandlerManager();

}
