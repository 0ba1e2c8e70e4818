package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.IRectangle;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Element;

/**
 * Rectangle whose x and y map to the SVG x and y attributes, the top-left corner, written directly
 * as absolute values.
 */
public class RectangleJSNI extends SVGElementJSNI implements IRectangle {

	@Override
	public double getRoundedCornesRadius() {
		return 0;
	}

	@Override
	public void setRoundedCornersRadius(double radius) {
		this.setRoundedCornersRadiusJS(getSvgElementJsObject(), radius);
	}
	
	
	@Override
	public void setX(float x) {
		this.setXJS( getSvgElementJsObject(), x );
	}
	
	@Override
	public void setY(float y) {
		this.setYJS( getSvgElementJsObject(), y );
	}

	/**
	 * Creates the rectangle (JSNI).
	 * @param document
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	protected native Element createRectangleJS(JavaScriptObject document, float x, float y, float width, float height) /*-{
		return document.rect( x, y, width, height ).node;
	}-*/;
	

	/**
	 * Sets only rx; with ry unset, SVG uses rx for both radii, so corners stay circular.
	 */
	private native void setRoundedCornersRadiusJS(JavaScriptObject svgElement, double radius) /*-{
		svgElement.attr({
	    	rx: radius
	    	});
	}-*/;
	

	/**
	 * Set X (JSNI).
	 * @param svgElement
	 * @param x
	 */
	private native void setXJS( JavaScriptObject svgElement, float x ) /*-{
		svgElement.attr( "x", x );
	}-*/;
	

	/**
	 * Set Y (JSNI).
	 * @param svgElement
	 * @param y
	 */
	private native void setYJS( JavaScriptObject svgElement, float y ) /*-{
		svgElement.attr( "y", y );
	}-*/;
}
