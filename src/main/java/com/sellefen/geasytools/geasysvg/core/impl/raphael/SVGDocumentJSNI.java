/*
 * Draws shapes on a Raphael paper through JSNI and pairs each drawn shape with a Java SVGElement.
 * createCanvas has to run first, since it creates the paper that every other method reads. Each
 * create method has a *JSNI helper draw the shape, builds the Java element on the returned node,
 * and then wrap looks up the Raphael object by the node's raphaelid and attaches both to the
 * element. Size changes go through paper.setSize, keeping the other side as the paper reports it
 * at that moment.
 */
package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.ICircle;
import com.sellefen.geasytools.geasysvg.core.api.IGroup;
import com.sellefen.geasytools.geasysvg.core.api.IMarker;
import com.sellefen.geasytools.geasysvg.core.api.IPath;
import com.sellefen.geasytools.geasysvg.core.api.IRectangle;
import com.sellefen.geasytools.geasysvg.core.api.ISVGElement;
import com.sellefen.geasytools.geasysvg.core.api.IText;
import com.sellefen.geasytools.geasysvg.core.impl.Circle;
import com.sellefen.geasytools.geasysvg.core.impl.Group;
import com.sellefen.geasytools.geasysvg.core.impl.Marker;
import com.sellefen.geasytools.geasysvg.core.impl.Path;
import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.sellefen.geasytools.geasysvg.core.impl.Text;
import com.sellefen.geasytools.geasysvg.ext.api.ILinearPath;
import com.sellefen.geasytools.geasysvg.ext.api.ISVGDocumentExt;
import com.sellefen.geasytools.geasysvg.ext.impl.LinearPath;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Element;

import java.util.HashSet;

/**
 * The Raphael paper behind an SVGDocument. Each create method draws the shape on the paper and
 * returns it wrapped in its SVGElement class, whose impl is the matching *JSNI object.
 */
public class SVGDocumentJSNI implements ISVGDocumentExt {

	/**
	 * Null until createCanvas runs; every drawing and size call passes it to the JavaScript side.
	 */
	private JavaScriptObject paper;

	/**
	 * Makes the paper inside the parent element and returns its svg node.
	 */
	public Element createCanvas(Element parent, int width, int height) {
		paper = createPaperJS(parent, width, height);
		return getCanvasJS(paper);
	}

	/**
	 * GWT code runs in its own frame, so Raphael is reached through $wnd, the host page's window,
	 * where the library is loaded.
	 */
	private native JavaScriptObject createPaperJS(Element parent, int width, int height) /*-{
		return $wnd.Raphael(parent, width, height);
	}-*/;

	private native Element getCanvasJS(JavaScriptObject paper) /*-{
		return paper.canvas;
	}-*/;

	/**
	 * Raphael tags each node it draws with raphaelid; getById turns that id back into the element
	 * object so the JSNI helper can act on it.
	 */
	private native JavaScriptObject getByNodeJS(JavaScriptObject paper, Element node) /*-{
		return paper.getById(node.raphaelid);
	}-*/;

	private native void setSizeJS(JavaScriptObject paper, float width, float height) /*-{
		paper.setSize(width, height);
	}-*/;

	private native float getWidthJS(JavaScriptObject paper) /*-{
		return paper.width;
	}-*/;

	private native float getHeightJS(JavaScriptObject paper) /*-{
		return paper.height;
	}-*/;

	/**
	 * The impl gets its JavaScript object before it is set on the element, so the element's impl
	 * is ready when the caller receives it.
	 */
	private <T extends SVGElement> T wrap(T element, SVGElementJSNI impl) {
		impl.setSvgElementJsObject(getByNodeJS(paper, element.getElement()));
		element.setImpl(impl);
		return element;
	}

	@Override
	public ICircle createCircle(float cx, float cy, float radius) {
		CircleJSNI impl = new CircleJSNI();
		return wrap(new Circle(impl.createCircle(paper, cx, cy, radius), cx, cy, radius), impl);
	}

	@Override
	public IGroup createGroup() {
		GroupJSNI impl = new GroupJSNI();
		return wrap(new Group(impl.createGroupJS(paper)), impl);
	}

	@Override
	public IGroup createGroup(float x, float y) {
		// The group is made at the origin and then moved, so its position goes through the
		// element's own setX and setY.
		IGroup group = createGroup();
		group.setX(x);
		group.setY(y);
		return group;
	}

	@Override
	public IMarker createMarker(String id) {
		MarkerJSNI impl = new MarkerJSNI();
		return wrap(new Marker(impl.createMarkerJS(paper, id), id), impl);
	}

	@Override
	public IPath createPath(String path, float x, float y) {
		PathJSNI impl = new PathJSNI();
		return wrap(new Path(impl.createPath(paper, path), path, x, y), impl);
	}

	@Override
	public IRectangle createRectangle(float x, float y, float width, float height) {
		RectangleJSNI impl = new RectangleJSNI();
		// Rectangle is built with x and y only; width and height are kept only in the drawn
		// Raphael object.
		return wrap(new Rectangle(impl.createRectangleJS(paper, x, y, width, height), x, y), impl);
	}

	@Override
	public IRectangle createRectangle(float x, float y, float width, float height,
			double cornerRadius) {
		// The corner radius is applied after drawing, through Rectangle, which updates both the
		// Raphael object and its stored value.
		IRectangle rectangle = createRectangle(x, y, width, height);
		rectangle.setRoundedCornersRadius(cornerRadius);
		return rectangle;
	}

	@Override
	public IText createText(float x, float y, String text) {
		TextJSNI impl = new TextJSNI();
		return wrap(new Text(impl.createTextJS(paper, x, y, text), text, x, y), impl);
	}

	@Override
	public ILinearPath createLinearPath(float startX, float startY) {
		PathJSNI impl = new PathJSNI();
		// An empty path string is drawn; the start coordinates go only to the LinearPath.
		return wrap(new LinearPath(impl.createPath(paper, ""), startX, startY), impl);
	}

	/**
	 * Appending a node that is already on the paper moves it to the end, so it is drawn on top.
	 */
	@Override
	public void appendChild(ISVGElement svgElement) {
		getCanvasJS(paper).appendChild(((SVGElement) svgElement).getElement());
	}

	@Override
	public void removeChild(ISVGElement svgElement) {
		((SVGElement) svgElement).getElement().removeFromParent();
	}

	@Override
	public float getWidth() {
		return getWidthJS(paper);
	}

	@Override
	public float getHeight() {
		return getHeightJS(paper);
	}

	@Override
	public void setWidth(float width) {
		// Width changes reuse the paper's current height; for example, setWidth(300) on a 200 by
		// 100 paper gives 300 by 100.
		setSizeJS(paper, width, getHeight());
	}

	@Override
	public void setHeight(float height) {
		setSizeJS(paper, getWidth(), height);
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
	public int getAbsoluteLeft() {
		return 0;
	}

	@Override
	public int getAbsoluteTop() {
		return 0;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public void setTitle(String title) {
	}

	@Override
	public String getDesc() {
		return null;
	}

	@Override
	public void setDesc(String desc) {
	}
}
