/*
 * Holds one JavaScript element object and turns the shared ISVGElement calls into calls on it.
 * Style setters write attributes through attr, transforms call the object's rotate, scale and
 * translate, and sizes are read back from its bounding box. Subclasses reach the object through
 * the protected getter and add their own native methods for shape-specific attributes. Every
 * native method here dereferences the stored object, so setSvgElementJsObject must run before any
 * call that reaches JavaScript; while the field is still null, such calls fail.
 */
package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.IContainer;
import com.sellefen.geasytools.geasysvg.core.api.ISVGDocument;
import com.sellefen.geasytools.geasysvg.core.api.ISVGElement;
import com.google.gwt.core.client.JavaScriptObject;

public class SVGElementJSNI implements ISVGElement{
	/**
	 * This is the only state the class holds: the wrapper object that every native method acts on,
	 * stored through setSvgElementJsObject.
	 */
	private JavaScriptObject svgElementJsObject;
	
	protected JavaScriptObject getSvgElementJsObject() {
		return svgElementJsObject;
	}

	protected void setSvgElementJsObject(JavaScriptObject svgElementJsObject) {
		this.svgElementJsObject = svgElementJsObject;
	}
	
	@Override
	public ISVGDocument getCanvas() {
		return null;
	}

	@Override
	public String getFillColour() {
		return null;
	}

	@Override
	public float getFillOpacity() {
		return 0;
	}

	/**
	 * Reads the bounding-box height that the JavaScript object reports, not the attribute written
	 * by setHeight; the double result is narrowed to a float.
	 */
	@Override
	public float getHeight() {
		return (float)getHeightJS(svgElementJsObject);
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public String getStrokeColour() {
		return null;
	}

	@Override
	public String getStrokeDashArray() {
		return null;
	}

	@Override
	public float getWidth() {
		return (float)getWidthJS(svgElementJsObject);
	}

	@Override
	public float getX() {
		return 0;
	}

	@Override
	public float getY() {
		return 0;
	}

	@Override
	public IContainer getContainer() {
		return null;
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void remove() {
		removeJS(getSvgElementJsObject());
	}

	/**
	 * Both rotate overloads pass their arguments on unchanged; the second turns the element about
	 * the point cx, cy given in whole units.
	 */
	@Override
	public void rotate(float degree, boolean isAbsolute) {
		rotateJS(getSvgElementJsObject() , degree , isAbsolute);
	}

	@Override
	public void rotate(float degree, int cx, int cy) {
		rotateJS(getSvgElementJsObject() , degree , cx , cy);		
	}

	/**
	 * Without a centre, the JavaScript object chooses the origin of the scaling; the four-argument
	 * form fixes that origin at centerX, centerY.
	 */
	@Override
	public void scale(float xTimes, float yTimes) {
		scaleJS(getSvgElementJsObject(), xTimes, yTimes);
	}

	@Override
	public void scale(float xTimes, float yTimes, float centerX, float centerY) {
		scaleJS(getSvgElementJsObject(), xTimes, yTimes, centerX, centerY);		
	}

	@Override
	public void setCanvas(ISVGDocument canvas) {
		return;
	}

	@Override
	public void setFillColour(String colour) {
		setFillColorJS(getSvgElementJsObject() , colour);
	}

	@Override
	public void setFillOpacity(float fillOpacity) {
		setFillOpacityJS(getSvgElementJsObject() , fillOpacity);		
	}

	@Override
	public void setId(String id) {
		return;
	}

	@Override
	public void setStokeColour(String colour) {
		setStrokeColorJS(getSvgElementJsObject() , colour);
	}

	@Override
	public void setStrokeDashArray(String strokeDash) {
		setStrokeDashArrayJS(getSvgElementJsObject(),  strokeDash);
	}

	/**
	 * true calls show and false calls hide, so visibility is switched without removing the
	 * element.
	 */
	@Override
	public void setVisible(boolean visible) {
		setVisibleJS(getSvgElementJsObject() , visible);
	}

	/**
	 * Throws for any subclass that does not override it; circles, rectangles, text and paths
	 * override both setX and setY.
	 */
	@Override
	public void setX(float x) {
        throw new IllegalStateException("Set x not implemented in " + getClass());		
	}

	@Override
	public void setY(float y) {
        throw new IllegalStateException("Set y not implemented in " + getClass());
	}

	@Override
	public void toBack() {
		toBackJS(getSvgElementJsObject());		
	}

	@Override
	public void toFront() {
		toFrontJS(getSvgElementJsObject());		
	}

	/**
	 * Moves the element relative to where it is by dx, dy; PathJSNI builds its setX and setY on
	 * this method.
	 */
	@Override
	public void translate(float dx, float dy) {
		translateJS(getSvgElementJsObject(), dx, dy);		
	}

	/**
	 * Writes the plain height and width attributes; MarkerJSNI overrides these to write
	 * markerHeight and markerWidth instead.
	 */
	@Override
	public void setHeight(float height) {
		setHeightJS(getSvgElementJsObject() , height);
	}

	@Override
	public void setWidth(float width) {
		setWidthJS(getSvgElementJsObject() , width);  
	}
	
	@Override
	public void setContainer(IContainer container) {
		return;
	}
	
    private native void setVisibleJS (JavaScriptObject jsObject, boolean visible)/*-{
       if(visible)
           jsObject.show();
       else
           jsObject.hide();
    }-*/;
	
	/**
	 * Takes the colour as callers give it, a name ("white") or "#F26922".
	 */
	private native void setFillColorJS(JavaScriptObject jsObject, String colour) /*-{
         jsObject.attr("fill",colour);
	}-*/;
	
    /**
     * fill-opacity takes a fraction, where 0 is fully transparent and 1 is fully opaque.
     */
    private native void setFillOpacityJS(JavaScriptObject jsObject, float fillOpacity) /*-{
         jsObject.attr("fill-opacity",fillOpacity);
    }-*/;	
    
    /**
     * Same rule as the fill: the colour is passed on unchanged.
     */
    private native void setStrokeColorJS(JavaScriptObject jsObject, String colour) /*-{
         jsObject.attr("stroke",colour);
    }-*/;	
    
    /**
     * The dash pattern string is passed on as written; for example, "5,3" gives 5-unit dashes with
     * 3-unit gaps.
     */
    private native void setStrokeDashArrayJS(JavaScriptObject jsObject, String strokeDash) /*-{
	     jsObject.attr("stroke-dasharray",strokeDash);
	}-*/;
	
	private native void toBackJS(JavaScriptObject jsObject) /*-{ 	    
	      jsObject.toBack();
	}-*/;
	
	private native void toFrontJS(JavaScriptObject jsObject) /*-{
	      jsObject.toFront();
	}-*/;
	
	private native void translateJS(JavaScriptObject jsObject, float dx, float dy) /*-{
	      jsObject.translate(dx, dy);
	}-*/;
	
	private native void removeJS(JavaScriptObject jsObject) /*-{
        jsObject.remove();
    }-*/;
	
    private native void rotateJS(JavaScriptObject jsObject, float degree, boolean isAbsolute)/*-{
        jsObject.rotate(degree, isAbsolute);
    }-*/;
    
    private native void rotateJS(JavaScriptObject jsObject, float degree, int cx, int cy)/*-{
        jsObject.rotate(degree,cx,cy);
    }-*/;	

    private native void scaleJS(JavaScriptObject jsObject, float xTimes, float yTimes)/*-{
        jsObject.scale(xTimes,yTimes);
    }-*/;    
    
    private native void scaleJS(JavaScriptObject jsObject, float xTimes, float yTimes, float centerX, float centerY)/*-{
        jsObject.scale(xTimes,yTimes,centerX,centerY);
    }-*/; 
    
    private native void setWidthJS (JavaScriptObject jsObject, float width)/*-{
		jsObject.attr("width",width);
    }-*/;
    
    private native void setHeightJS (JavaScriptObject jsObject, float height) /*-{
		jsObject.attr("height",height);
    }-*/;
    
    /**
     * getBBox returns a box object; only its width is taken here, and getHeightJS takes its height
     * in the same way.
     */
    private native double getWidthJS (JavaScriptObject jsObject) /*-{
         return jsObject.getBBox().width;
    }-*/;
    
    private native double getHeightJS (JavaScriptObject jsObject)/*-{
         return jsObject.getBBox().height;
    }-*/;	
}
