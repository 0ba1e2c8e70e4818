/*
 * Wraps an SVGDocument in a panel so the drawing can sit in the widget tree, and forwards size,
 * append and element creation to that document. Each factory casts the document's interface result
 * to the concrete class, so it relies on the document building those classes. Created elements are
 * drawn but are added to the document only through appendChild.
 */
package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.ISVGElement;
import com.sellefen.geasytools.geasysvg.ext.impl.LinearPath;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * The widget that holds a diagram's drawing: a panel around an <code>SVGDocument</code> of the
 * given size. Its factories return the concrete element classes, drawn on the document but not
 * yet appended to it.
 */
public class Canvas extends SimplePanel {

	private SVGDocument document;

	/**
	 * The document is built with this panel as its owner and is then set as the panel's only
	 * widget.
	 */
	public Canvas(int width, int height) {
		document = new SVGDocument(this, width, height);
		setWidget(document);
	}

	/**
	 * The document reports its size as a float; the cast truncates, so a width of 120.7 reads as
	 * 120.
	 */
	public int getWidth() {
		return (int) document.getWidth();
	}

	public int getHeight() {
		return (int) document.getHeight();
	}

	public void setWidth(int width) {
		document.setWidth(width);
	}

	public void setHeight(int height) {
		document.setHeight(height);
	}

	/**
	 * This is the step that adds an element made by the factories below to the document.
	 */
	public void appendChild(ISVGElement svgElement) {
		document.appendChild(svgElement);
	}

	public Circle createCircle(float cx, float cy, float radius) {
		return (Circle) document.createCircle(cx, cy, radius);
	}

	public Group createGroup() {
		return (Group) document.createGroup();
	}

	public Group createGroup(float x, float y) {
		return (Group) document.createGroup(x, y);
	}

	public Marker createMarker(String id) {
		return (Marker) document.createMarker(id);
	}

	public Path createPath(String path, float x, float y) {
		return (Path) document.createPath(path, x, y);
	}

	public Rectangle createRectangle(float x, float y, float width, float height) {
		return (Rectangle) document.createRectangle(x, y, width, height);
	}

	public Rectangle createRectangle(float x, float y, float width, float height,
			double cornersRadius) {
		return (Rectangle) document.createRectangle(x, y, width, height, cornersRadius);
	}

	public Text createText(float x, float y, String text) {
		return (Text) document.createText(x, y, text);
	}

	public LinearPath createLinearPath(float x, float y) {
		return (LinearPath) document.createLinearPath(x, y);
	}
}
