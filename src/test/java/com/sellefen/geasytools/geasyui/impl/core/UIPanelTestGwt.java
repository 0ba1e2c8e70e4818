/*
 * Tests the panel in a browser page by building mouse events and dispatching them on widget
 * elements. Each test starts from an empty page with a zero body margin and a fresh TestPanel at
 * (0, 0). As a result, the client coordinates in the events equal both page and panel coordinates.
 * A drag is a press on the dragged widget, then a move and a release on the panel element. The
 * tests then check positions, containers, selections, handle visibility and the resize
 * configuration.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;
import com.sellefen.geasytools.geasyui.impl.palette.Palette;
import com.sellefen.geasytools.geasyui.impl.palette.PaletteGroup;
import com.sellefen.geasytools.geasyui.impl.resizable.ResizeUIHandler;
import com.sellefen.geasytools.geasyui.impl.uipanel.UIPanelResizeConfiguration;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The canvas jobs, driven by mouse events dispatched on the page: palette drop, move and drop
 * targets, selection, corner resize and the panel's resize strips.
 */
public class UIPanelTestGwt extends GWTTestCase {

	private TestPanel panel;

	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.GeasyUITest";
	}

	@Override
	protected void gwtSetUp() {
		// Clears what earlier tests left and the default body margin, which would otherwise shift
		// every absolute coordinate.
		RootPanel.get().clear();
		RootPanel.get().getElement().getStyle().setMargin(0, com.google.gwt.dom.client.Style.Unit.PX);
		panel = new TestPanel();
		RootPanel.get().add(panel, 0, 0);
	}

	/**
	 * Builds one left-button mouse event whose screen and client coordinates are equal. Any type
	 * other than down, move or up becomes a click, which takes no button argument.
	 */
	private static void fire(Widget target, String type, int x, int y) {
		Document doc = Document.get();
		NativeEvent event;
		if ("down".equals(type)) {
			event = doc.createMouseDownEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT);
		} else if ("move".equals(type)) {
			event = doc.createMouseMoveEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT);
		} else if ("up".equals(type)) {
			event = doc.createMouseUpEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT);
		} else {
			event = doc.createClickEvent(1, x, y, x, y, false, false, false, false);
		}
		target.getElement().dispatchEvent(event);
	}

	/**
	 * Only the press targets the dragged widget. The move and release go to the panel, with a
	 * single move straight to the end point.
	 */
	private void drag(Widget target, int fromX, int fromY, int toX, int toY) {
		fire(target, "down", fromX, fromY);
		fire(panel, "move", toX, toY);
		fire(panel, "up", toX, toY);
	}

	public void testPaletteEntryDroppedOnPanelCreatesElementThere() {
		Palette palette = new Palette(panel);
		PaletteGroup group = new PaletteGroup("shapes");
		Entry entry = new Entry();
		group.addElement(entry);
		palette.addGroup(group);
		palette.setUIPanel(panel);
		RootPanel.get().add(palette, 500, 0);

		// dropped outside the panel: nothing is created
		int grabX = entry.getAbsoluteLeft() + 5, grabY = entry.getAbsoluteTop() + 5;
		// Presses 5 pixels inside the entry's corner; the created element later keeps this offset.
		fire(entry, "down", grabX, grabY);
		// The point 450, 350 lies beyond the 400 x 300 panel, so the drop lands outside it.
		fire(panel, "move", 450, 350);
		fire(panel, "up", 450, 350);
		assertEquals(0, panel.getUIElements().size());
		// After the drop the proxy widget is off the page.
		assertFalse(((Widget) entry.getDraggableProxy()).isAttached());

		fire(entry, "down", grabX, grabY);
		fire(panel, "move", 100, 80);
		fire(panel, "up", 100, 80);
		assertEquals(1, panel.getUIElements().size());
		IUIElement created = entry.getCreatedElement();
		assertTrue(created instanceof Box);
		assertSame(created, panel.getUIElements().values().iterator().next());
		assertSame(panel, created.getContainer());
		// the element lies where the proxy was dropped, the grab offset kept
		assertEquals(95f, created.getRelativeX());
		assertEquals(75f, created.getRelativeY());
		assertFalse(((Widget) entry.getDraggableProxy()).isAttached());
	}

	public void testDraggedElementMovesAndIsAcceptedOrRefusedByDropTarget() {
		// The tray spans 200..350 by 50..200, the box 20..60 by 20..50, and other 20..40 by
		// 200..220.
		Tray tray = panel.place(new Tray(panel, "tray"), 200, 50);
		Box box = panel.place(new Box(panel, "box", 40, 30), 20, 20);
		Other other = panel.place(new Other(panel, "other"), 20, 200);
		// Counters for over, out, accepted and refused, in that order.
		final int[] counts = new int[4];
		tray.addDropHandler(new DropHandler() {
			public void onOver(IOverEvent event) {
				counts[0]++;
			}

			public void onOut(IOutEvent event) {
				counts[1]++;
			}

			public void onDropAccepted(IDropAcceptedEvent event) {
				counts[2]++;
			}

			public void onDropRefused(IDropRefusedEvent event) {
				counts[3]++;
			}
		});

		// Pressed 10 pixels inside the box's corner at 20, 20.
		fire(box, "down", 30, 30);
		fire(panel, "move", 100, 100);
		// The move to 100, 100 keeps the 10-pixel offset, so the box lands at 90, 90. With the
		// panel at page 0, 0, the absolute left is 90 as well.
		assertEquals(90f, box.getRelativeX());
		assertEquals(90f, box.getRelativeY());
		assertEquals(90, box.getAbsoluteLeft());
		// Moving into the tray at 230, 80 and back out gives one over and one out.
		fire(panel, "move", 230, 80);
		fire(panel, "move", 100, 100);
		assertEquals(1, counts[0]);
		assertEquals(1, counts[1]);
		fire(panel, "move", 230, 80);
		fire(panel, "up", 230, 80);
		assertEquals(1, counts[2]);
		assertSame(tray, box.getContainer());
		assertTrue(tray.getChildrenUIElements().containsKey("box"));
		// Released at 230, 80 less the offset gives page 220, 70. Relative to the tray at 200, 50
		// that is 20, 20, while the absolute left stays 220.
		assertEquals(20f, box.getRelativeX());
		assertEquals(20f, box.getRelativeY());
		assertEquals(220, box.getAbsoluteLeft());

		// Other is pressed 5 pixels inside its corner and dropped on the tray at 300, 100. Its
		// type is refused, so it stays in the panel.
		drag(other, 25, 205, 300, 100);
		assertEquals(1, counts[3]);
		assertSame(panel, other.getContainer());
		assertFalse(tray.getChildrenUIElements().containsKey("other"));
	}

	public void testClickSelectsAndRubberBandSelectsSeveralThatMoveTogether() {
		Box a = panel.place(new Box(panel, "a", 40, 30), 20, 20);
		Box b = panel.place(new Box(panel, "b", 40, 30), 100, 20);
		panel.place(new Box(panel, "c", 40, 30), 300, 200);

		// A press and release without a move selects only the box under the pointer.
		fire(a, "down", 25, 25);
		fire(a, "up", 25, 25);
		assertEquals(new HashSet<String>(Arrays.asList("a")), panel.getSelectedElements().keySet());

		// A band from 10, 10 to 160, 70 encloses a (20..60 by 20..50) and b (100..140 by 20..50),
		// but not c at 300, 200.
		fire(panel, "down", 10, 10);
		fire(panel, "move", 160, 70);
		fire(panel, "up", 160, 70);
		// A browser follows a down and an up on the same element with a click, so the test
		// dispatches one too.
		fire(panel, "click", 160, 70);
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), panel.getSelectedElements().keySet());
		Widget marker = (Widget) panel.getSelectionMarker();
		// The marker's left edge is at 20, the left edge of a, the leftmost selected box.
		assertEquals(20, marker.getAbsoluteLeft());

		// Moving the marker by 30, 40 shifts both selected boxes by that amount: a goes from 20,
		// 20 to 50, 60 and b from 100, 20 to 130, 60.
		drag(marker, 30, 30, 60, 70);
		assertEquals(50f, a.getRelativeX());
		assertEquals(60f, a.getRelativeY());
		assertEquals(130f, b.getRelativeX());
		assertEquals(60f, b.getRelativeY());
	}

	/**
	 * Searches the main panel's children for the resize handle of this box and corner. Returns
	 * null when none matches.
	 */
	private ResizeUIHandler handle(Box box, Direction corner) {
		for (Widget w : panel.getMainPanel()) {
			if (w instanceof ResizeUIHandler && ((ResizeUIHandler) w).getResizableElement() == box
					&& ((ResizeUIHandler) w).getCorner() == corner) {
				return (ResizeUIHandler) w;
			}
		}
		return null;
	}

	public void testCornerHandlesResizeTheElement() {
		Box box = panel.place(new Box(panel, "box", 40, 30), 50, 50);
		ResizeUIHandler se = handle(box, Direction.SE);
		assertFalse(se.isVisible());
		// Handles stay hidden until a press and release selects the box.
		fire(box, "down", 55, 55);
		fire(box, "up", 55, 55);
		assertTrue(se.isVisible());
		// The box spans 50..90 by 50..80, and the SE handle's left edge sits at 87, 3 pixels
		// inside the right edge.
		assertEquals(87, se.getAbsoluteLeft());

		// Pulling SE from 90, 80 to 110, 90 adds 20 and 10, giving 60 x 40.
		drag(se, 90, 80, 110, 90);
		assertEquals(60f, box.getWidth());
		assertEquals(40f, box.getHeight());

		// Pulling NW from 50, 50 to 40, 45 moves the corner left 10 and up 5. This gives width 70,
		// height 45 and position 40, 45, while SE stays at 110, 90.
		drag(handle(box, Direction.NW), 50, 50, 40, 45);
		assertEquals(70f, box.getWidth());
		assertEquals(45f, box.getHeight());
		assertEquals(40f, box.getRelativeX());
		assertEquals(45f, box.getRelativeY());
		// the handles follow the new corners
		assertEquals(107, se.getAbsoluteLeft());

		// a removed element leaves the page, the registry and the selection, its handles hidden
		panel.removeElement(box);
		assertFalse(box.isAttached());
		assertTrue(panel.getUIElements().isEmpty());
		assertTrue(panel.getSelectedElements().isEmpty());
		assertFalse(se.isVisible());
	}

	public void testStripsGrowAndShrinkTheDrawingAreaWithinLimits() {
		final UIPanelResizeConfiguration config = (UIPanelResizeConfiguration) panel.getResizeConfiguration();
		final int[] requests = new int[1];
		// The handler applies each requested change to the configuration and counts the request.
		panel.addUIPanelHandler(new IUIPanelHandler() {
			public void onResizeRequest(IResizeRequestEvent event) {
				requests[0]++;
				config.setActualWidth(config.getActualWidth() + event.getIncreaseWidthSize() - event.getDecreaseWidthSize());
				config.setActualHeight(config.getActualHeight() + event.getIncreaseHeightSize() - event.getDecreaseHeightSize());
			}

			public void onNewUIElement(INewUIElementEvent newElementEvent) {
			}

			public void onRemoveUIElement(IRemoveUIElementEvent removeElementEvent) {
			}

			public void onSelectUIElement(ISelectedElementsEvent selectedElementsEvent) {
			}

			public void onUnSelectUIElement(IUnselectedElementsEvent unselectedElementsEvent) {
			}
		});
		Widget top = (Widget) panel.getTopResizeHandler();
		assertFalse(top.isVisible());
		// A move near the top edge shows the top strip, and a move to the middle hides it again.
		fire(panel, "move", 200, 5);
		assertTrue(top.isVisible());
		fire(panel, "move", 200, 150);
		assertFalse(top.isVisible());

		Widget increase = (Widget) panel.getRightResizeHandler().getIncreaseBtn();
		Widget decrease = (Widget) panel.getRightResizeHandler().getDecreaseBtn();
		// One increase takes the width from 1000 to the 1050 limit and hides the button, so the
		// second click sends no request.
		fire(increase, "click", 0, 0);
		assertEquals(1050, config.getActualWidth());
		assertFalse(increase.isVisible());
		fire(increase, "click", 0, 0);
		assertEquals(1, requests[0]);
		// The decreases go from 1050 to 1000 and then to 950. The third is not counted, so there
		// are 1 + 2 = 3 requests in total.
		fire(decrease, "click", 0, 0);
		fire(decrease, "click", 0, 0);
		fire(decrease, "click", 0, 0);
		assertEquals(950, config.getActualWidth());
		assertEquals(3, requests[0]);
		assertFalse(decrease.isVisible());

		// Height is still 1000, so one top increase gives 1050.
		fire((Widget) panel.getTopResizeHandler().getIncreaseBtn(), "click", 0, 0);
		assertEquals(1050, config.getActualHeight());
	}
}
