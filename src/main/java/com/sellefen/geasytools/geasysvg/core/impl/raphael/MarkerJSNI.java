/*
 * Backs IMarker with a JavaScript marker object that the canvas creates under an id the caller
 * gives; createMarkerJS returns its DOM node. The size, reference point and orientation setters
 * each write one marker attribute on the wrapper held by the base class, and appendChild pushes a
 * child's JavaScript object into it, as groups do. setHeight and setWidth override the base
 * versions, so they write markerHeight and markerWidth rather than height and width.
 */
package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.IMarker;
import com.sellefen.geasytools.geasysvg.core.api.ISVGElement;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Element;

import java.util.HashSet;

public class MarkerJSNI extends SVGElementJSNI implements IMarker{
	protected native Element createMarkerJS(JavaScriptObject canvas , String id) /*-{
     var svgElement = canvas.marker(id);
     return svgElement.node;
	}-*/ ;

	@Override
	public double getRefX() {
		return 0;
	}

	@Override
	public double getRefY() {
		return 0;
	}

	@Override
	public HashSet<ISVGElement> getChildren() {
		return null;
	}

	@Override
	public ISVGElement getElementById(String id) {
		return null;
	}

	@Override
	public void removeChild(ISVGElement svgElement) {
	    SVGElement svgEl = (SVGElement) svgElement;
        removeChildJS(getSvgElementJsObject() , ((SVGElementJSNI)svgEl.getImpl()).getSvgElementJsObject()  );		
	}

	/**
	 * refX and refY set the point of the marker that is placed on the path vertex; they are passed
	 * as doubles, unlike the float sizes.
	 */
	@Override
	public void setRefX(double x) {
		setRefXJS(getSvgElementJsObject(),x);
	}
	
	@Override
	public void setRefY(double y) {
		setRefYJS(getSvgElementJsObject(),y);
	}
	
	/**
	 * Uses the same cast chain as groups: a child that is not an SVGElement backed by an
	 * SVGElementJSNI throws ClassCastException.
	 */
	@Override
	public void appendChild(ISVGElement svgElement) {
	    SVGElement svgEl = (SVGElement) svgElement;
        appendChildJS(getSvgElementJsObject() , ((SVGElementJSNI)svgEl.getImpl()).getSvgElementJsObject()  );  		
	}

	@Override
	public void setHeight(float height) {
		setHeightJS(getSvgElementJsObject() , height);
	}

	@Override
	public void setWidth(float width) {
		setWidthJS(getSvgElementJsObject() , width);
	}
	
	/**
	 * orient is passed on unchanged, so either "auto" or an angle in degrees such as "45" reaches
	 * the attribute as written.
	 */
	public void setOrient(String orient) {
		setOrientJS(getSvgElementJsObject() , orient);
	}
	
	private native void setOrientJS(JavaScriptObject jsObject, String orient)/*-{
	   jsObject.attr("orient",orient);
	}-*/;
	
	
	public native void setHeightJS (JavaScriptObject jsObject, float height)/*-{
       jsObject.attr("markerHeight",height);
	}-*/;
	
    public native void setWidthJS (JavaScriptObject jsObject, float width)/*-{
       jsObject.attr("markerWidth",width);
    }-*/;

	
    public native void removeChildJS (JavaScriptObject parent, JavaScriptObject child) /*-{
        
    }-*/;	
    
    public native void setRefXJS (JavaScriptObject jsObject, double x) /*-{
        jsObject.attr("refX",x);
    }-*/;
    
    public native void setRefYJS (JavaScriptObject jsObject, double y) /*-{
        jsObject.attr("refY", y);
    }-*/;
    
    public native void appendChildJS(JavaScriptObject parent, JavaScriptObject child) /*-{
        parent.push(child);
    }-*/;

	@Override
	public int getAbsoluteLeft() {
		return 0;
	}

	@Override
	public int getAbsoluteTop() {
		return 0;
	}

}
