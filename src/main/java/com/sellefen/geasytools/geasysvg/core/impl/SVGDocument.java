/*
 * Provides the drawing surface: a widget whose element is a canvas created inside a parent Canvas
 * widget, plus factory methods for circles, groups, markers, paths, rectangles, text and linear
 * paths. Each factory asks impl to build the shape, then binds it to this document as both canvas
 * and container. The factories do not add the shape to children; only appendChild does, so
 * getElementById finds appended elements only. Width and height are cached here after being
 * forwarded, and absolute positions come from the parent Canvas.
 */
package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.ICircle;
import com.sellefen.geasytools.geasysvg.core.api.IGroup;
import com.sellefen.geasytools.geasysvg.core.api.IMarker;
import com.sellefen.geasytools.geasysvg.core.api.IPath;
import com.sellefen.geasytools.geasysvg.core.api.IRectangle;
import com.sellefen.geasytools.geasysvg.core.api.ISVGElement;
import com.sellefen.geasytools.geasysvg.core.api.IText;
import com.sellefen.geasytools.geasysvg.core.impl.raphael.SVGDocumentJSNI;
import com.sellefen.geasytools.geasysvg.ext.api.ILinearPath;
import com.sellefen.geasytools.geasysvg.ext.api.ISVGDocumentExt;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashSet;

/**
 * <code>SVGDocument</code> is an implementation of <code>ISVGDocument</code>.
 * For more details please see the API.
 * @see ISVGDocument
 *
 */
public class SVGDocument extends Widget implements ISVGDocumentExt {

	private HashSet<ISVGElement> children = new HashSet<ISVGElement>();

	/**
	 * These start as the int sizes passed to the constructor and change only through setWidth and
	 * setHeight.
	 */
	private float height, width;

	private String desc;

	protected ISVGDocumentExt impl;

	private Canvas parentContainer;

	public SVGDocument(Canvas parentContainer, int width, int height) {
		this.width = width;
		this.height = height;
		this.parentContainer = parentContainer;
		// impl must exist before setElement, because the element is the canvas impl creates inside
		// the parent's element. The cast is needed because createCanvas belongs to
		// SVGDocumentJSNI, not the interface.
		impl = new SVGDocumentJSNI();
		setElement(((SVGDocumentJSNI) impl).createCanvas(
				parentContainer.getElement(), width, height));
	}

	protected void onAttach() {
		super.onAttach();
		getParent();
	}
	public HashSet<ISVGElement> getChildren() {
		return children;
	}

	public Canvas getParentContainer() {
		return parentContainer;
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
	public float getHeight() {
		return height;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public void removeChild(ISVGElement svgElement) {
		impl.removeChild(svgElement);
		children.remove(svgElement);
	}

	@Override
	public int getAbsoluteLeft() {
		// Elements whose container is this document add their x to this value in
		// SVGElement.getAbsoluteLeft: a parent left of 200 and a circle x of 30 give 230.
		return parentContainer.getAbsoluteLeft();
	}

	@Override
	public int getAbsoluteTop() {
		return parentContainer.getAbsoluteTop();
	}

	@Override
	public ICircle createCircle(float cx, float cy, float radius) {
		ICircle circle = impl.createCircle(cx, cy, radius);
		circle.setCanvas(this);
		circle.setContainer(this);
		return circle;
	}

	@Override
	public IGroup createGroup() {
		IGroup group = impl.createGroup();
		group.setCanvas(this);
		group.setContainer(this);
		return group;
	}

	@Override
	public IGroup createGroup(float x, float y) {
		// impl builds the group without coordinates. setX and setY then position it through
		// Group's overrides.
		IGroup group = impl.createGroup();
		group.setCanvas(this);
		group.setContainer(this);
		group.setX(x);
		group.setY(y);
		return group;
	}

	@Override
	public IMarker createMarker(String id) {
		IMarker marker = impl.createMarker(id);
		marker.setCanvas(this);
		marker.setContainer(this);
		return marker;
	}

	@Override
	public IPath createPath(String path, float x, float y) {
		IPath p = impl.createPath(path, x, y);
		p.setCanvas(this);
		p.setContainer(this);
		return p;
	}

	@Override
	public IRectangle createRectangle(float rx, float ry, float width,
			float height) {
		IRectangle rect = impl.createRectangle(rx, ry, width, height);
		// The sizes are set again on the returned rectangle, in addition to those passed to impl.
		rect.setWidth(width);
		rect.setHeight(height);
		rect.setCanvas(this);
		rect.setContainer(this);
		return rect;
	}

	@Override
	public IRectangle createRectangle(float rx, float ry, float width,
			float height, double cornersRadius) {
		IRectangle rect = impl.createRectangle(rx, ry, width, height,
				cornersRadius);
		rect.setWidth(width);
		rect.setHeight(height);
		rect.setCanvas(this);
		rect.setContainer(this);
		return rect;
	}

	@Override
	public IText createText(float x, float y, String text) {
		IText txt = impl.createText(x, y, text);
		txt.setCanvas(this);
		txt.setContainer(this);
		return txt;
	}

	public ILinearPath createLinearPath(float x, float y) {
		ILinearPath lPath = impl.createLinearPath(x, y);
		lPath.setCanvas(this);
		lPath.setContainer(this);
		return lPath;
	}

	@Override
	public void setHeight(float height) {
		impl.setHeight(height);
		this.height = height;
	}

	@Override
	public void setWidth(float width) {
		impl.setWidth(width);
		this.width = width;
	}

	@Override
	public String getDesc() {
		return desc;
	}

	@Override
	public void setDesc(String desc) {
		// The description is only stored here; unlike the other setters, nothing is forwarded to
		// impl.
		this.desc = desc;
	}

	@Override
	public void appendChild(ISVGElement svgElement) {
		// The child is added to the local set before impl sees it, and then this document becomes
		// the child's container.
		children.add(svgElement);
		impl.appendChild(svgElement);
		svgElement.setContainer(this);
	}

}
