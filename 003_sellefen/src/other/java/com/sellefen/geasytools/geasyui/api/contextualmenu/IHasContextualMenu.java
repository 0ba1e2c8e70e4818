/*
 * Element that can own a contextual menu. It receives mouse-over and mouse-out handlers and
 * reports a menu direction plus its absolute left, top, width and height.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.google.gwt.event.dom.client.HasMouseOutHandlers;
import com.google.gwt.event.dom.client.HasMouseOverHandlers;
import com.google.gwt.event.shared.HasHandlers;

public interface IHasContextualMenu extends HasHandlers, HasMouseOverHandlers, HasMouseOutHandlers {
	
	Direction getMenuDirection();
	
	int getAbsoluteLeft();

	int getAbsoluteTop();

	float getWidth();

	float getHeight();
}
