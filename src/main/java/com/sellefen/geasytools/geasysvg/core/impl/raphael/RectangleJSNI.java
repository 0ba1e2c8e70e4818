/*
 * Backs IRectangle with a JavaScript rect object created at x, y with a width and a height;
 * createRectangleJS returns its DOM node. The setters write x, y and the corner radius on the
 * wrapper held by the base class. setX and setY override the base versions, which would throw.
 */
package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.IRectangle;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Element;

public class RectangleJSNI extends SVGElementJSNI implements IRectangle{

	@Override
	public double getRoundedCornesRadius() {
		return 0;
	}

	/**
	 * The radius is written to the r attribute, the same attribute name the circle uses for its
	 * radius.
	 */
	@Override
	public void setRoundedCornersRadius(double radius) {
		setRoundedCornersRadiusJS(getSvgElementJsObject(),radius);
		
	}
	
    private native void setRoundedCornersRadiusJS(JavaScriptObject jsObject, double radius)/*-{
        jsObject.attr("r",radius);
    }-*/;
    
    public void setX(float x){
        setXJS(getSvgElementJsObject(), x);
    }
    
    public void setY(float y){
        setYJS(getSvgElementJsObject(), y);
    }
    
    private native void setXJS(JavaScriptObject jsObject, float x)/*-{
        jsObject.attr("x",x);
    }-*/;
    
    private native void setYJS(JavaScriptObject jsObject, float y)/*-{
        jsObject.attr("y",y);
    }-*/;

    protected native Element createRectangleJS(JavaScriptObject canvas , float x, float y, float width, float height) /*-{
         var svgElement = canvas.rect(x, y, width , height);
         return svgElement.node;
    }-*/ ;
}
