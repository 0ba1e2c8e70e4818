/*
 * Base wrapper for every shape: a widget around a DOM element that forwards drawing changes to a
 * delegate impl and caches the values in fields for the getters. Setters call impl first and
 * update the field only after it returns. rotate, scale, toBack and toFront are forwarded without
 * touching any field, so x, y, width and height do not reflect them. Absolute positions are worked
 * out through the container chain.
 */
package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.IContainer;
import com.sellefen.geasytools.geasysvg.core.api.ISVGDocument;
import com.sellefen.geasytools.geasysvg.core.api.ISVGElement;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.ui.Widget;

/**
 * <code>SVGElement</code> is an implementation of <code>ISVGElement</code>.
 * For more details please see the API.
 * @see ISVGElement
 *
 */
public class SVGElement extends Widget implements ISVGElement {
	
	protected String id;
	protected float x=0;
	protected float y=0;
	/**
	 * Both start at 0 and change only through setHeight and setWidth. Subclasses that override the
	 * getters ignore them.
	 */
	private float height, width;
	private IContainer container;
	/**
	 * This stays false until setVisible is called, whatever the element shows.
	 */
	private boolean visible;
	private float fillOpacity;
	private String strokeColour;
	private String fillColour;
	private String strokeDashArray;

	private ISVGDocument canvas;

	/**
	 * No constructor assigns impl, so setImpl must run before any setter or transform that
	 * forwards, as each one dereferences impl.
	 */
	protected ISVGElement impl;

	public SVGElement(Element element) {
		setElement(element);
	}

	public void setImpl(ISVGElement impl) {
		this.impl = impl;
	}

	public ISVGElement getImpl(){
		return impl;
	}


	public SVGElement(Element element, float x, float y) {
		this(element);
		this.x = x;
		this.y = y;
	}

	@Override
	public int getAbsoluteLeft() {
		// A container must be set first. The float sum is truncated to int: a container left of
		// 100 and x of 12.7 give 112.
		return (int) (this.getContainer().getAbsoluteLeft() + getX());
	}

	@Override
	public int getAbsoluteTop() {
		return (int) (this.getContainer().getAbsoluteTop() + getY());
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	@Override
	public ISVGDocument getCanvas() {
		return canvas;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setCanvas(ISVGDocument canvas) {
		this.canvas = canvas;
	}

	@Override
	public void setVisible(boolean visible) {
		impl.setVisible(visible);
		this.visible = visible;
	}


	/**
	 * The cached position moves by the same offset sent to impl: at (5, 5), translate(3, -2)
	 * leaves (8, 3).
	 */
	public void translate(float dx, float dy) {
		impl.translate(dx, dy);
		x += dx;
		y += dy;
	}

	@Override
	public float getFillOpacity() {
		return fillOpacity;
	}

	@Override
	public String getStrokeColour() {
		return strokeColour;
	}

	@Override
	public void setFillOpacity(float fillOpacity) {
		impl.setFillOpacity(fillOpacity);
		this.fillOpacity = fillOpacity;
	}

	@Override
	public void setStokeColour(String colour) {
		impl.setStokeColour(colour);
		strokeColour = colour;
	}

	@Override
	public String getFillColour() {
		return fillColour;
	}

	@Override
	public String getStrokeDashArray() {
		return strokeDashArray;
	}

	@Override
	public void setFillColour(String colour) {
		impl.setFillColour(colour);
		fillColour = colour;
	}

	@Override
	public void setStrokeDashArray(String strokeDash) {
		impl.setStrokeDashArray(strokeDash);
		strokeDashArray  = strokeDash;
	}

	@Override
	public void rotate(float degree, boolean isAbsolute) {
		impl.rotate(degree, isAbsolute);
	}

	@Override
	public void rotate(float degree, int cx, int cy) {
		impl.rotate(degree, cx, cy);
	}

	@Override
	public void scale(float xTimes, float yTimes) {
		impl.scale(xTimes, yTimes);
	}

	@Override
	public void scale(float xTimes, float yTimes, float centerX, float centerY) {
		impl.scale(xTimes, yTimes, centerX, centerY);
	}

	@Override
	public void setId(String id) {
		// The attribute is written on this wrapper's own element, not through impl.
		getElement().setAttribute("id", id);
		this.id = id;
	}

	@Override
	public void setX(float x) {
		// This only records the value; subclasses override it to also move impl.
		this.x = x;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	@Override
	public void toBack() {
		impl.toBack();
	}

	@Override
	public void toFront() {
		impl.toFront();
	}

	@Override
	public void remove() {
		impl.remove();
	}
	
	
	public void setHeight(float height) {
		impl.setHeight(height);
		this.height = height;
	}

    public void setWidth(float width) {
    	impl.setWidth(width);
    	this.width = width;
    }

	@Override
	public IContainer getContainer() {
		return container;
	}

	@Override
	public void setContainer(IContainer container) {
		this.container = container;
	}



}
