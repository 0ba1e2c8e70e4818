/*
 * Wraps a JavaScript circle object so that ICircle calls become attribute writes. createCircle
 * asks the canvas for a circle and returns its DOM node, while each setter passes the wrapper held
 * by the base class to a native method that calls attr on it. That wrapper must be stored in the
 * base class before any setter runs.
 */
package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.ICircle;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Element;

public class CircleJSNI extends SVGElementJSNI implements ICircle{

	protected native Element createCircle(JavaScriptObject canvas , float x, float y , float radius) /*-{
     var svgElement = canvas.circle(x, y , radius);
     return svgElement.node;
	}-*/ ;
	
	/**
	 * Writes cx, the centre, so the circle moves without its radius changing; this overrides the
	 * base setX, which would throw.
	 */
	public void setX(float x){
		setXJS(getSvgElementJsObject(), x);
	}
	
	public void setY(float y){
		setYJS(getSvgElementJsObject(), y);
	}
	
    private native void setXJS(JavaScriptObject jsObject, float x)/*-{
        jsObject.attr("cx",x);
    }-*/;
    
    private native void setYJS(JavaScriptObject jsObject, float y)/*-{
        jsObject.attr("cy",y);
    }-*/;
	
	
	@Override
	public float getRadius() {
		return 0;
	}

	@Override
	public void setRadius(float radius) {
		setRadiusJS(getSvgElementJsObject(),radius);
		
	}
	
    private native void setRadiusJS(JavaScriptObject jsObject, float radius)/*-{
        jsObject.attr("r",radius);
    }-*/;

}
