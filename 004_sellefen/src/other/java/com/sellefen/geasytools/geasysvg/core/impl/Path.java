/*
 * Wraps a path element, pushing its string data and its start, middle and end markers to the
 * delegate impl and keeping copies in fields for the getters. Width and height are read back from
 * impl rather than cached. Moving along x or y hands impl an offset, not a position.
 */
package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.IMarker;
import com.sellefen.geasytools.geasysvg.core.api.IPath;
import com.google.gwt.user.client.Element;

/**
 * <code>Path</code> is an implementation of <code>IPath</code>.
 * For more details please see the API.
 * @see IPath
 *
 */
public class Path extends SVGElement implements IPath {


	private String path;
	/**
	 * Each marker stays null until its setter runs. The setter forwards to impl before caching the
	 * marker.
	 */
	private IMarker markerStart, markerMid, markerEnd;

	public Path(Element element, String path, float x, float y) {
		super(element, x, y);
		this.path = path;
	}


	public String getPath() {
		return path;
	}

	public IMarker getMarkerEnd() {
		return markerEnd;
	}


	public IMarker getMarkerMid() {
		return markerMid;
	}

	public IMarker getMarkerStart() {
		return markerStart;
	}

	public void setMarkerEnd(IMarker marker) {
		((IPath)impl).setMarkerEnd(marker);
		this.markerEnd = marker;
	}

	public void setMarkerMid(IMarker marker) {
		((IPath)impl).setMarkerMid(marker);
		this.markerMid = marker;
	}

	public void setMarkerStart(IMarker marker) {
		((IPath)impl).setMarkerStart(marker);
		this.markerStart = marker;
	}

	public void setPath(String path) {
		((IPath)impl).setPath(path);
		this.path = path;

	}

	@Override
	public float getWidth() {
		return ((IPath)impl).getWidth();
	}

	@Override
	public float getHeight() {
		return ((IPath)impl).getHeight();
	}

	@Override
	public void setX(float x) {
		// impl is given the offset from the current position, so the difference must be taken
		// before super.setX overwrites x: at x 10, setX(25) sends 15 to impl and then stores 25.
		float newX = x - this.getX();
		impl.setX(newX);
		super.setX(x);
	}

	@Override
	public void setY(float y) {
		// Works the same way as setX: at y 4, setY(1) sends -3 to impl and then stores 1.
		float newY = y - this.getY();
		impl.setY(newY);
		super.setY(y);
	}
}
