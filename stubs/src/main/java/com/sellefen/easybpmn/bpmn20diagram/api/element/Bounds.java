// Stand-in for the easybpmn BPMN 2.0 diagram interchange model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.bpmn20diagram.api.element;

public class Bounds {
	private double x;
	private double y;
	private double width;
	private double height;

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}
}
