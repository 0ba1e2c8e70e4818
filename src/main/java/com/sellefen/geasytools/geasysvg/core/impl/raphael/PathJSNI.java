/*
 * Backs IPath with a JavaScript path object built from a path string. setPath replaces that string
 * through the path attribute, and the marker setters link marker objects by their id. Moves go
 * through the base translate, so setX and setY here shift the path by a delta rather than place it
 * at a position.
 */
package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.IMarker;
import com.sellefen.geasytools.geasysvg.core.api.IPath;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Element;

public class PathJSNI extends SVGElementJSNI implements IPath{
	
	protected native Element createPath(JavaScriptObject canvas , String path) /*-{
     var svgElement = canvas.path(path);
     return svgElement.node;
	}-*/ ;

	@Override
	public IMarker getMarkerEnd() {
		return null;
	}

	@Override
	public IMarker getMarkerMid() {
		return null;
	}

	@Override
	public IMarker getMarkerStart() {
		return null;
	}

	@Override
	public String getPath() {
		return null;
	}

	/**
	 * Each marker setter builds a url reference from the marker's id: an id of "arrow" becomes
	 * "url(#arrow)". A null marker throws NullPointerException in Java before any attribute
	 * changes.
	 */
	@Override
	public void setMarkerEnd(IMarker marker) {
		setMarkerEndJS(getSvgElementJsObject(), marker.getId());
	}

	@Override
	public void setMarkerMid(IMarker marker) {
		setMarkerMidJS(getSvgElementJsObject(), marker.getId());		
	}

	@Override
	public void setMarkerStart(IMarker marker) {
		setMarkerStartJS(getSvgElementJsObject(), marker.getId());
		
	}

	@Override
	public void setPath(String path) {
		setPathJS(getSvgElementJsObject(),path);
	}

	public native void setMarkerEndJS(JavaScriptObject jsObject, String markerId) /*-{
	   jsObject.attr("marker-end","url(#"+markerId+")");
	}-*/;
	
	public native void setMarkerMidJS(JavaScriptObject jsObject, String markerId) /*-{
       jsObject.attr("marker-mid","url(#"+markerId+")");
    }-*/;
	   
	public native void setMarkerStartJS(JavaScriptObject jsObject, String markerId) /*-{
       jsObject.attr("marker-start","url(#"+markerId+")");
    }-*/;

	public native void setPathJS(JavaScriptObject jsObject, String path) /*-{
	   jsObject.attr("path",path);
	}-*/;

	/**
	 * The move is relative, not absolute: calling setX(5) twice moves the path 10 units to the
	 * right.
	 */
	@Override
	public void setX(float dx) {
		translate(dx,0);
	}

	@Override
	public void setY(float dy) {
		translate(0,dy);
	}

}
