/*
 * Holds a shape's position and size as four plain doubles, with no check on sign or range. The
 * model builder writes the view's relative x and y, width and height here, and keeps them updated
 * on bound changes.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout;

import java.io.Serializable;

/**
 * The rectangle that a shape takes up.
 */
public class Bounds implements IBounds, Serializable {

	private double x;

	private double y;

	private double width;

	private double height;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public void setHeight(double height) {
		this.height = height;
	}
}
