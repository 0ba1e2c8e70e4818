/*
 * Wraps a marker that keeps its own child set and a cached reference point, forwarding each change
 * to impl first. Children appended here are not given a container. Orient is only forwarded, with
 * no field or getter to read it back.
 */
package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.IMarker;
import com.sellefen.geasytools.geasysvg.core.api.ISVGElement;
import com.google.gwt.user.client.Element;

import java.util.HashSet;

/**
 * <code>Marker</code> is an implementation of <code>IMarker</code>.
 * For more details please see the API.
 * @see IMarker
 *
 */
public class Marker extends SVGElement implements IMarker {

	private double refX;

	private double refY;

	/**
	 * Appended children, searched by getElementById; a repeated append leaves one entry.
	 */
	private HashSet<ISVGElement> children;

	public Marker(Element element, String id) {
		super(element);
		// The id goes straight into the field rather than through setId, so this constructor
		// writes no id attribute on the element.
		this.id = id;
		children = new HashSet<ISVGElement>();
	}

	@Override
	public double getRefX() {
		return refX;
	}

	@Override
	public double getRefY() {
		return refY;
	}

	@Override
	public void setRefX(double x) {
		((IMarker) impl).setRefX(x);
		this.refX = x;

	}

	@Override
	public void setRefY(double d) {
		((IMarker) impl).setRefY(d);
		this.refY = d;
	}

	@Override
	public void appendChild(ISVGElement svgElement) {

		((IMarker) impl).appendChild(svgElement);
		children.add(svgElement);

	}

	@Override
	public HashSet<ISVGElement> getChildren() {
		return children;
	}

	@Override
	public ISVGElement getElementById(String id) {
		for (ISVGElement svgElement : children) {
			if (svgElement.getId().equals(id))
				return svgElement;
		}
		return null;
	}

	@Override
	public void removeChild(ISVGElement svgElement) {
		((IMarker) impl).removeChild(svgElement);
		children.remove(svgElement);
	}


	@Override
	public void setHeight(float height) {
		((IMarker)impl).setHeight(height);
		// super.setHeight also forwards to impl, and it updates the cached height that getHeight
		// returns.
		super.setHeight(height);
	}

	@Override
	public void setWidth(float width) {
		((IMarker)impl).setWidth(width);
		// super.setWidth likewise updates the cached width that getWidth returns.
		super.setWidth(width);
	}


	@Override
	public void setOrient(String orient) {
		((IMarker)impl).setOrient(orient);
	}
}
