package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout;

import java.io.Serializable;

/**
 * A point of a diagram, such as a way point of an edge.
 */
public class Point implements IPoint, Serializable {

	private double x;

	private double y;

	public Point() {
	}

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}
}
