package com.sellefen.geasytools.geasyui.impl.connectable;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.impl.core.TestPanel;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The connector jobs, driven by mouse events dispatched on the page: ends on the borders that
 * follow a moved element, an end dragged onto a magnet or into the void, way points.
 */
public class ConnectorTestGwt extends GWTTestCase {

	private TestPanel panel;

	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.GeasyUIConnectorTest";
	}

	@Override
	protected void gwtSetUp() {
		RootPanel.get().clear();
		RootPanel.get().getElement().getStyle().setMargin(0, com.google.gwt.dom.client.Style.Unit.PX);
		panel = new TestPanel();
		RootPanel.get().add(panel, 0, 0);
	}

	private static void fire(Widget target, String type, int x, int y) {
		NativeEvent event = Document.get().createMouseEvent(type, true, true, 1, x, y, x, y, false, false, false, false,
				NativeEvent.BUTTON_LEFT, null);
		target.getElement().dispatchEvent(event);
	}

	private void drag(Widget target, int fromX, int fromY, int toX, int toY) {
		fire(target, "mousedown", fromX, fromY);
		fire(panel, "mousemove", toX, toY);
		fire(panel, "mouseup", toX, toY);
	}

	private Node node(String id, int x, int y) {
		Node node = panel.place(new Node(panel, id), x, y);
		node.refreshMagnets();
		return node;
	}

	private static void assertAt(IConnectorPoint p, float x, float y) {
		assertEquals(x, p.getRelativeX(), 1f);
		assertEquals(y, p.getRelativeY(), 1f);
	}

	public void testEndsSitOnTheBordersAndFollowAMovedElement() {
		Node a = node("a", 20, 20);
		Node b = node("b", 200, 20);
		Line c = new Line(panel, "c");
		c.connect(a, b);
		assertSame(a, c.getSource());
		assertSame(b, c.getTarget());
		assertTrue(a.getOutgoingConnectors().contains(c));
		assertTrue(b.getIncommingConnectors().contains(c));
		assertAt(c.getConnectorStartPoint(), 60, 35);
		assertAt(c.getConnectorEndPoint(), 200, 35);
		// one built with its elements is joined to them too
		Line e = new Line(panel, "e", a, b);
		assertTrue(a.getOutgoingConnectors().contains(e) && b.getIncommingConnectors().contains(e));

		// b dragged below a: the line is vertical, the ends on the bottom of a and the top of b
		drag(b, 205, 25, 25, 205);
		assertEquals(200f, b.getRelativeY());
		assertAt(c.getConnectorStartPoint(), 40, 50);
		assertAt(c.getConnectorEndPoint(), 40, 200);
		assertAt(e.getConnectorEndPoint(), 40, 200);
	}

	public void testEndDroppedOnAMagnetReconnectsAndInTheVoidDisconnects() {
		Node a = node("a", 20, 20);
		Node b = node("b", 200, 20);
		Node d = node("d", 20, 150);
		Line c = new Line(panel, "c");
		c.connect(a, b);
		Widget end = (Widget) c.getConnectorEndPoint();

		// onto the top magnet of d, at (40, 150)
		drag(end, 200, 35, 42, 152);
		assertSame(d, c.getTarget());
		assertTrue(d.getIncommingConnectors().contains(c));
		assertTrue(b.getIncommingConnectors().isEmpty());
		assertSame(d, c.getConnectorEndPoint().getConnectedToMagnet().getConnectableElement());
		assertAt(c.getConnectorEndPoint(), 40, 150);
		assertAt(c.getConnectorStartPoint(), 40, 50);
		assertEquals(2, c.connections);
		assertEquals(1, c.disconnections);

		drag(end, 40, 150, 300, 250);
		assertNull(c.getTarget());
		assertTrue(d.getIncommingConnectors().isEmpty());
		assertNull(c.getConnectorEndPoint().getConnectedToMagnet());
		assertAt(c.getConnectorEndPoint(), 300, 250);
		assertEquals(2, c.disconnections);
	}

	public void testWayPointAddedByDoubleClickAndRemovedReshapesTheConnector() {
		Node a = node("a", 20, 20);
		Node b = node("b", 200, 130);
		Line c = new Line(panel, "c");
		c.connect(a, b);

		fire(c, "dblclick", 220, 35);
		ArrayList<IConnectorPoint> points = new ArrayList<IConnectorPoint>(c.getAllConnectorPoints());
		assertEquals(3, points.size());
		IConnectorPoint wayPoint = points.get(1);
		assertSame(c.getConnectorStartPoint(), points.get(0));
		assertSame(c.getConnectorEndPoint(), points.get(2));
		assertAt(wayPoint, 220, 35);
		// the ends now point at the way point: right of a, top of b
		assertAt(c.getConnectorStartPoint(), 60, 35);
		assertAt(c.getConnectorEndPoint(), 220, 130);

		c.removeIntermediateConnectorPoint(wayPoint);
		assertEquals(Arrays.asList(c.getConnectorStartPoint(), c.getConnectorEndPoint()),
				new ArrayList<IConnectorPoint>(c.getAllConnectorPoints()));
		assertEquals(1, c.removedWayPoints);
		// back on the line between the centres
		assertAt(c.getConnectorStartPoint(), 60, 47);
	}
}
