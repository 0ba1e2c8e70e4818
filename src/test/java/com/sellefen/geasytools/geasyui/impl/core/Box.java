/*
 * Gives the test elements a size and corner-resize behaviour on top of UIElement. Width and height
 * are kept as floats and are pushed to the widget as whole pixels after each setter. The
 * constructor sets both of them before it creates and attaches the resize default handlers. Only
 * the north-west and south-east corners report as resizable, and getIntersectionPoints hands out
 * those same two corners.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggable;
import com.sellefen.geasytools.geasyui.api.resizable.IResizable;
import com.sellefen.geasytools.geasyui.api.resizable.IResizableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.resizable.ResizableElementDefaultHandlers;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;

/**
 * Test element: an HTML box that can be dragged, selected and resized from its four corners.
 */
public class Box extends UIElement implements IDraggable, ISelectable, IResizable {

	/**
	 * Kept as floats. setPixelSize gets them truncated, so a width of 40.7 shows as 40 pixels.
	 */
	private float width, height;

	private ResizableElementDefaultHandlers resizableDefaultHandlers;

	public Box(IUIPanel panel, String id, int width, int height) {
		super(panel, id);
		// setWidth runs while height is still 0, so the widget is briefly width x 0 until
		// setHeight follows.
		setWidth(width);
		setHeight(height);
		resizableDefaultHandlers = new ResizableElementDefaultHandlers(this);
		resizableDefaultHandlers.attachDefaultHandlers();
	}

	public Widget getMainWidget() {
		return new SimplePanel();
	}

	public String getName() {
		return getId();
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * Each setter resizes the widget with both stored values, so changing one dimension keeps the
	 * other.
	 */
	public void setWidth(float w) {
		width = w;
		setPixelSize((int) width, (int) height);
	}

	public void setHeight(float h) {
		height = h;
		setPixelSize((int) width, (int) height);
	}

	/**
	 * Only the NW and SE corners go in. The casts throw ClassCastException if the corner getters
	 * return a point type other than Point.
	 */
	public HashMap<Direction, Point> getIntersectionPoints() {
		HashMap<Direction, Point> points = new HashMap<Direction, Point>();
		points.put(Direction.NW, (Point) getNorthWestPoint());
		points.put(Direction.SE, (Point) getSouthEastPoint());
		return points;
	}

	public IResizableElementDefaultHandlers getResizableDefaultHandlers() {
		return resizableDefaultHandlers;
	}

	/**
	 * Agrees with getIntersectionPoints: NW and SE are resizable, while NE and SW are not.
	 */
	public boolean isResizableOnNorthWest() {
		return true;
	}

	public boolean isResizableOnSouthEast() {
		return true;
	}

	public boolean isResizableOnNorthEast() {
		return false;
	}

	public boolean isResizableOnSouthWest() {
		return false;
	}

	public void hide() {
	}

	public void show() {
	}

	public void toFront() {
	}

	public void toBack() {
	}

	public void refresh() {
	}
}
