/*
 * Builds a Canvas in the page, draws a rectangle, a circle, a marked path and a text into one
 * group, and checks the attributes the scripts wrote to the DOM; a second test checks the path
 * data of a LinearPath. Before each test gwtSetUp injects the library and then the shim. The
 * expected values are in the form the library writes them: colour names and mixed-case hex come
 * back as lower-case hex, and numbers as plain strings.
 */
package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.ext.impl.LinearPath;
import com.sellefen.geasytools.geasysvg.ext.impl.Point;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.ScriptInjector;
import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.TextResource;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Draws through a Canvas on stock Raphael plus the stubs/ shim, and reads the SVG DOM it makes.
 * The scripts are injected here because the default GWT linker ignores script tags in modules.
 */
public class CanvasTestGwt extends GWTTestCase {

	/**
	 * Text resources bundled at compile time from the classpath, one for the drawing library and
	 * one for the shim.
	 */
	interface Scripts extends ClientBundle {
		@Source("META-INF/resources/webjars/raphaeljs/2.1.4/raphael-min.js")
		TextResource raphael();

		@Source("raphael-shim.js")
		TextResource shim();
	}

	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.geasysvg.GeasySVGTest";
	}

	@Override
	protected void gwtSetUp() {
		Scripts scripts = GWT.create(Scripts.class);
		// Injected into the top window rather than the test's own frame, and again before every
		// test.
		ScriptInjector.fromString(scripts.raphael().getText()).setWindow(ScriptInjector.TOP_WINDOW).inject();
		ScriptInjector.fromString(scripts.shim().getText()).setWindow(ScriptInjector.TOP_WINDOW).inject();
	}

	public void testCanvasDrawsColouredShapesInATranslatedGroup() {
		Canvas canvas = new Canvas(300, 200);
		RootPanel.get().add(canvas);
		Group group = canvas.createGroup();
		Rectangle rectangle = canvas.createRectangle(1, 2, 30, 40, 5);
		rectangle.setFillColour("white");
		rectangle.setStokeColour("#F26922");
		Circle circle = canvas.createCircle(10, 10, 3);
		circle.setFillColour("red");
		Marker marker = canvas.createMarker("arrow");
		Path arrowHead = canvas.createPath("M 0 0 L 10 5 L 0 10", 0, 0);
		marker.appendChild(arrowHead);
		marker.setOrient("auto");
		Path path = canvas.createPath("M 0 0 L 50 50", 0, 0);
		path.setMarkerEnd(marker);
		Text text = canvas.createText(5, 6, "hello");
		text.setFillColour("blue");
		group.appendChild(rectangle);
		group.appendChild(circle);
		group.appendChild(path);
		group.appendChild(text);
		canvas.appendChild(group);
		// The group is translated after it is attached; the expected transform
		// matrix(1,0,0,1,30,40) is the identity with a shift of 30 across and 40 down.
		group.translate(30, 40);

		Element g = group.getElement();
		// The group sits directly in the svg element, which sits directly in the canvas's own
		// element.
		assertEquals("svg", g.getParentElement().getTagName());
		assertEquals(canvas.getElement(), g.getParentElement().getParentElement());
		assertEquals("matrix(1,0,0,1,30,40)", g.getAttribute("transform"));
		for (SVGElement shape : new SVGElement[] {rectangle, circle, path, text}) {
			assertEquals(g, shape.getElement().getParentElement());
		}
		// "white" is read back as #ffffff and #F26922 as #f26922.
		assertEquals("#ffffff", rectangle.getElement().getAttribute("fill"));
		assertEquals("#f26922", rectangle.getElement().getAttribute("stroke"));
		assertEquals("5", rectangle.getElement().getAttribute("rx"));
		assertEquals("3", circle.getElement().getAttribute("r"));
		assertEquals("#ff0000", circle.getElement().getAttribute("fill"));
		// The path refers to the marker by the id the marker element was given, in the url(#id)
		// form.
		assertEquals("url(#" + marker.getElement().getAttribute("id") + ")", path.getElement().getAttribute("marker-end"));
		assertEquals("auto", marker.getElement().getAttribute("orient"));
		assertEquals(marker.getElement(), arrowHead.getElement().getParentElement());
		assertEquals("hello", text.getElement().getInnerText());
		assertEquals("#0000ff", text.getElement().getAttribute("fill"));
	}

	public void testLinearPathJoinsItsPointsInOrder() {
		Canvas canvas = new Canvas(300, 200);
		LinearPath linearPath = canvas.createLinearPath(0, 0);
		linearPath.addPoint(new Point(0, 0));
		linearPath.addPoint(new Point(40, 35));
		linearPath.addPoint(new Point(40, 80));
		linearPath.connectAllPoints();
		// Points are joined in insertion order: M moves to the first point, each L draws to the
		// next, with commas and no spaces.
		assertEquals("M0,0L40,35L40,80", linearPath.getElement().getAttribute("d"));
	}
}
