/*
 * Creates a handle for each corner the resizable element allows and adds it to the panel's main
 * panel, and refreshUIHandlersPositions keeps the handles on the element's corners.
 * attachDefaultHandlers reads page coordinates, so it must run once the element is on its panel.
 * For a selectable element, a selection listener shows the handles when it is selected and hides
 * them when it is not. Handles of other elements stay visible.
 */
package com.sellefen.geasytools.geasyui.impl.resizable;

import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.resizable.IResizable;
import com.sellefen.geasytools.geasyui.api.resizable.IResizableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.selectable.events.ISelectEvent;
import com.sellefen.geasytools.geasyui.api.selectable.events.IUnselectEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.UIPanel;
import com.sellefen.geasytools.geasyui.impl.selectable.events.SelectionHandler;

import java.util.ArrayList;

/**
 * Puts a ResizeUIHandler on each corner the element lets resize. A selectable element shows its
 * handles only while it is selected.
 */
public class ResizableElementDefaultHandlers implements IResizableElementDefaultHandlers {

	private IResizable resizable;

	/**
	 * Holds only the corners enabled when attachDefaultHandlers ran; refreshes and visibility
	 * changes act on this list alone.
	 */
	private ArrayList<ResizeUIHandler> handlers = new ArrayList<ResizeUIHandler>();

	public ResizableElementDefaultHandlers(IResizable resizable) {
		this.resizable = resizable;
	}

	public IUIElement getUIElement() {
		return resizable;
	}

	public void attachDefaultHandlers() {
		addHandler(resizable.isResizableOnNorthWest(), Direction.NW);
		addHandler(resizable.isResizableOnNorthEast(), Direction.NE);
		addHandler(resizable.isResizableOnSouthWest(), Direction.SW);
		addHandler(resizable.isResizableOnSouthEast(), Direction.SE);
		refreshUIHandlersPositions();
		if (resizable instanceof ISelectable) {
			setHandlersVisible(false);
			((ISelectable) resizable).addSelectionHandler(new SelectionHandler() {
				public void onSelect(ISelectEvent event) {
					// The element may have moved or been resized while unselected, so the handles
					// are placed before they appear.
					refreshUIHandlersPositions();
					setHandlersVisible(true);
				}

				public void onUnselect(IUnselectEvent event) {
					setHandlersVisible(false);
				}
			});
		}
	}

	private void addHandler(boolean resizableOnCorner, Direction corner) {
		if (resizableOnCorner) {
			ResizeUIHandler handler = new ResizeUIHandler(resizable, corner);
			((UIPanel) resizable.getUIPanel()).getMainPanel().add(handler, 0, 0);
			handlers.add(handler);
		}
	}

	private void setHandlersVisible(boolean visible) {
		for (ResizeUIHandler handler : handlers) {
			handler.setVisible(visible);
		}
	}

	/**
	 * Puts each handle back on its corner of the element, in the panel's content coordinates.
	 */
	public void refreshUIHandlersPositions() {
		IUIPanel panel = resizable.getUIPanel();
		// Example: an element at page left 250 on a panel at page left 200, scrolled 30 to the
		// right, gives x = 80. An SE handle on a width of 100 then goes to 80 + 100 - 3 = 177,
		// which centres its six-pixel square on the corner.
		float x = resizable.getAbsoluteLeft() - panel.getAbsoluteLeft() + panel.getScrollLeft();
		float y = resizable.getAbsoluteTop() - panel.getAbsoluteTop() + panel.getScrollTop();
		for (ResizeUIHandler handler : handlers) {
			Direction corner = handler.getCorner();
			boolean east = corner == Direction.NE || corner == Direction.SE;
			boolean south = corner == Direction.SW || corner == Direction.SE;
			handler.setRelativeX(x + (east ? resizable.getWidth() : 0) - ResizeUIHandler.HALF);
			handler.setRelativeY(y + (south ? resizable.getHeight() : 0) - ResizeUIHandler.HALF);
		}
	}
}
