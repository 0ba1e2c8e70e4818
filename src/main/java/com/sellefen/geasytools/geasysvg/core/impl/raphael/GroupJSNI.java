/*
 * Backs IGroup with a JavaScript group object made by the canvas. createGroupJS returns the
 * group's DOM node, and appending a child pushes the child's JavaScript object into the group's
 * object. Children are reached through the SVGElement facade and its getImpl, so both this group
 * and the child need their JavaScript objects stored before appendChild is called.
 */
package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.IGroup;
import com.sellefen.geasytools.geasysvg.core.api.ISVGElement;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Element;

import java.util.HashSet;

public class GroupJSNI extends SVGElementJSNI implements IGroup {

	protected native Element createGroupJS(JavaScriptObject canvas ) /*-{
     var svgElement = canvas.group();
     return svgElement.node;
	}-*/ ;

	@Override
	public HashSet<ISVGElement> getChildren() {
		return null;
	}

	@Override
	public ISVGElement getElementById(String id) {
		return null;
	}

	/**
	 * The child must be an SVGElement whose getImpl is an SVGElementJSNI; any other ISVGElement
	 * fails one of the casts with a ClassCastException before anything reaches JavaScript.
	 */
	@Override
	public void appendChild(ISVGElement svgElement) {
	    SVGElement svgEl = (SVGElement) svgElement;
		appendChildJS(getSvgElementJsObject() , ((SVGElementJSNI)svgEl.getImpl()).getSvgElementJsObject()  );
	}

	@Override
	public void removeChild(ISVGElement svgElement) {
	    SVGElement svgEl = (SVGElement) svgElement;
        removeChildJS(getSvgElementJsObject() , ((SVGElementJSNI)svgEl.getImpl()).getSvgElementJsObject()  );	    
	}

	@Override
	public void setPointerEvents(String pointerEvents) {
		setPointerEvetnsJS(getSvgElementJsObject() , pointerEvents);
	}

	
	private native void setPointerEvetnsJS(JavaScriptObject jsObject, String pointerEvents)/*-{
        jsObject.attr("pointer-events",pointerEvents);
    }-*/;

	
    public native void appendChildJS(JavaScriptObject parent, JavaScriptObject child) /*-{
        parent.push(child);
    }-*/;
    
    public native void removeChildJS (JavaScriptObject parent, JavaScriptObject child) /*-{  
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
