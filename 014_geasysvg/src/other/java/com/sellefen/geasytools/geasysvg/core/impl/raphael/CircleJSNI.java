package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.ICircle;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Element;

/**
 * Circle whose x and y are the centre coordinates cx and cy, unlike a rectangle, where they are
 * the top-left corner.
 */
public class CircleJSNI extends SVGElementJSNI implements ICircle {
	
	/**
	 * Creates the circle (JSNI).
	 * @param document the document for creating the SVG element in Raphael.
	 * @param x
	 * @param y
	 * @param radius
	 */
	protected native Element createCircle(JavaScriptObject document, float x, float y, float radius) /*-{
		return document.circle( x, y, radius ).node;
	}-*/;
	

	/**
	 * Set X.
	 * @param x
	 */
	@Override
	public void setX(float x) {
		// Writes cx directly, as an absolute position rather than an offset.
		this.setXJS( getSvgElementJsObject(), x );
	}
	

	/**
	 * Set Y.
	 * @param y
	 */
	@Override
	public void setY(float y) {
		this.setYJS( getSvgElementJsObject(), y );
	}
	

	/**
	 * Set X (JSNI).
	 * @param svgElement
	 * @param x
	 */
	private native void setXJS( JavaScriptObject svgElement, float x ) /*-{
		svgElement.attr( "cx", x );
	}-*/;
	

	/**
	 * Set Y (JSNI).
	 * @param svgElement
	 * @param y
	 */
	private native void setYJS( JavaScriptObject svgElement, float y ) /*-{
		svgElement.attr( "cy", y );
	}-*/;
	

	@Override
	public float getRadius() {
		return 0;
	}
	

	/**
	 * Set the radius (JSNI).
	 * @param svgElement
	 * @param radius
	 */
	private native void setRadiusJS(JavaScriptObject svgElement, float radius) /*-{
		svgElement.attr( "r", radius );
	}-*/;
	

	@Override
	public void setRadius(float radius) {
		// Writes the r attribute on the live element; the centre is left unchanged.
		this.setRadiusJS( getSvgElementJsObject(), radius );
	}

}
