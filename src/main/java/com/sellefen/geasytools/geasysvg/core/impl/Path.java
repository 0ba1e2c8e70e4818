package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.IMarker;
import com.sellefen.geasytools.geasysvg.core.api.IPath;
import com.google.gwt.user.client.Element;

/**
 * A Path implementation.
 * When a property is changed, the previous mechanism is called to set it and update this.
 * This path also has an X and Y position (initially set when the path is created).
 * 
 */
public class Path extends SVGElement implements IPath {

	/**
	 * Cached copy returned by getPath; setPath updates the impl first and then this field.
	 */
	private String path;
	private IMarker markerStart, markerMid, markerEnd;
	
	
	/**
	 * Constructor.
	 * @param element
	 * @param pathDefinition
	 * @param x
	 * @param y
	 */
	public Path( Element element, String pathDefinition, float x, float y ) {
		super( element, x, y );
		this.path = pathDefinition;
	}
	
	
	@Override
	public String getPath() {
		return this.path;
	}
	
	
	@Override
	public IMarker getMarkerEnd() {
		return this.markerEnd;
	}


	@Override
	public IMarker getMarkerMid() {
		return this.markerMid;
	}


	@Override
	public IMarker getMarkerStart() {
		return this.markerStart;
	}
	
	
	
	@Override
	public void setMarkerEnd( IMarker marker ) {
		((IPath) this.impl).setMarkerEnd( marker );
		this.markerEnd = marker;
	}
	
	
	@Override
	public void setMarkerMid( IMarker marker ) {
		((IPath) this.impl).setMarkerMid( marker );
		this.markerMid = marker;
	}


	@Override
	public void setMarkerStart( IMarker marker ) {
		((IPath) this.impl).setMarkerStart( marker );
		this.markerStart = marker;
	}


	@Override
	public void setPath( String path ) {
		((IPath) this.impl).setPath( path );
		this.path = path;
	}


	@Override
	public float getWidth() {
		return ((IPath) this.impl).getWidth();
	}


	@Override
	public float getHeight() {
		return ((IPath) this.impl).getHeight();
	}
	
	
	
	@Override
	public void setX(float x) {
		// The impl gets a relative offset, not a position: moving from 10 to 25 passes 15. getX()
		// must still return the old value here, so super.setX has to come last.
		float newX = x - getX();
		this.impl.setX(newX);
		super.setX(x);
	}


	@Override
	public void setY( float y ) {
		// Same relative offset as setX; super.setY must stay after the subtraction.
		float newY = y - getY();
		this.impl.setY( newY );
		super.setY( y );
	}
}
