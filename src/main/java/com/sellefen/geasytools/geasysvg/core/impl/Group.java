/*
 * Wraps a group that keeps its children in a set alongside the rendered group held by impl.
 * appendChild and removeChild update both, and appendChild also makes this group each child's
 * container. Lookups by id search only this set.
 */
package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.IGroup;
import com.sellefen.geasytools.geasysvg.core.api.ISVGElement;
import com.google.gwt.user.client.Element;

import java.util.HashSet;

/**
 * <code>Group</code> is an implementation of <code>IGroup</code>.
 * For more details please see the API.
 * @see IGroup
 *
 */
public class Group extends SVGElement implements IGroup {

	/**
	 * Appending the same element twice keeps one entry, and iteration order is not defined.
	 */
	private HashSet<ISVGElement> children = new HashSet<ISVGElement>();

	public Group(Element element) {
		super(element);
	}

	/**
	 * This replaces the base translate with a plain forward to impl, so the x and y fields are not
	 * shifted here; only setX and setY change them.
	 */
	public void translate(float dx, float dy) {
		impl.translate(dx, dy);
	}
	
	public Group(Element element, float x, float y) {
		super(element, x, y);
	}

	@Override
	public void appendChild(ISVGElement svgElement) {

		((IGroup) impl).appendChild(svgElement);
		children.add(svgElement);
		svgElement.setContainer(this);

	}
	@Override
	public HashSet<ISVGElement> getChildren() {
		// Returns the live set, not a copy, so changes made by the caller alter the group's
		// bookkeeping.
		return children;
	}

	@Override
	public ISVGElement getElementById(String id) {
		for (ISVGElement svgElement : children) {
			// Every child visited must have a non-null id. If several children share the id, any
			// one of them may be returned, since the set is unordered.
			if (svgElement.getId().equals(id))
				return svgElement;
		}
		return null;
	}

	public void setPointerEvents(String pointerEvents) {
		((IGroup) impl).setPointerEvents(pointerEvents);
	}

	@Override
	public void removeChild(ISVGElement svgElement) {
		((IGroup) impl).removeChild(svgElement);
		children.remove(svgElement);
	}


	@Override
	public void setX(float x) {
		translate(x, getY());
		super.setX(x);
	}

	@Override
	public void setY(float y) {
		translate(getX(), y);
		super.setY(y);
	}
	
}
