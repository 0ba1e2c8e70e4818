/*
 * Places a menu panel on the page next to its subject and drives its visibility with one
 * mouse-over and one mouse-out handler, both put on the subject and on the menu itself. Entering
 * either calls show, which cancels the pending hide, shows any parent menu, and adds or moves the
 * panel in RootPanel. Leaving either starts the single hide timer, and the timers of parent menus
 * too. Because the handlers are shared, moving from subject to menu fires out then over, and the
 * over cancels the hide that the out had just scheduled.
 */
package com.sellefen.geasytools.geasyui.impl.contextualmenu;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IContextualMenuConfiguration;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasContextualMenu;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.dom.client.MouseWheelEvent;
import com.google.gwt.event.dom.client.MouseWheelHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * A menu that shows on the page beside its subject, on the side the subject names, while the
 * pointer is over the subject, and goes away getDisplayTime milliseconds after the pointer has
 * left both. A menu opened from an entry of another menu keeps its parent shown.
 */
public class ContextualMenu extends Composite implements IContextualMenu {

	protected FlowPanel mainPanel;

	private IHasContextualMenu hasContextualMenu;

	/**
	 * Null for a top-level menu; when set, show and scheduleHide also act on this parent.
	 */
	private IContextualMenu parentMenu;

	private IContextualMenuConfiguration configuration;

	/**
	 * GWT Timer.schedule cancels an earlier pending run first, so repeated mouse-outs restart the
	 * delay instead of stacking hides.
	 */
	private Timer hideTimer;

	public ContextualMenu(IHasContextualMenu hasContextualMenu) {
		this(hasContextualMenu, null, new ContextualMenuConfiguration());
	}

	public ContextualMenu(IHasContextualMenu hasContextualMenu, IContextualMenu parentMenu) {
		// A submenu uses the parent's configuration object, so both share size and display time;
		// parentMenu must not be null here.
		this(hasContextualMenu, parentMenu, parentMenu.getConfiguration());
	}

	public ContextualMenu(IHasContextualMenu hasContextualMenu, IContextualMenuConfiguration configuration) {
		this(hasContextualMenu, null, configuration);
	}

	private ContextualMenu(IHasContextualMenu hasContextualMenu, IContextualMenu parentMenu,
			IContextualMenuConfiguration configuration) {
		this.hasContextualMenu = hasContextualMenu;
		this.parentMenu = parentMenu;
		this.configuration = configuration;
		// init reads configuration and hasContextualMenu, so both fields are assigned before it
		// runs.
		init();
	}

	/**
	 * Builds the menu and ties its showing to the pointer over the subject and the menu.
	 */
	protected void init() {
		mainPanel = new FlowPanel();
		initWidget(mainPanel);
		setStyleName("ui-contextualMenu");
		// The size is fixed only when both dimensions are positive; width 200 with height 0 sets
		// nothing, and the content decides the size.
		if (configuration.getWidth() > 0 && configuration.getHeight() > 0) {
			setPixelSize(configuration.getWidth(), configuration.getHeight());
		}
		hideTimer = new Timer() {
			public void run() {
				hide();
			}
		};
		MouseOverHandler stay = new MouseOverHandler() {
			public void onMouseOver(MouseOverEvent event) {
				show();
			}
		};
		MouseOutHandler leave = new MouseOutHandler() {
			public void onMouseOut(MouseOutEvent event) {
				scheduleHide();
			}
		};
		// Subject and menu get the same handlers, so the two behave as one hover area.
		hasContextualMenu.addMouseOverHandler(stay);
		hasContextualMenu.addMouseOutHandler(leave);
		addMouseOverHandler(stay);
		addMouseOutHandler(leave);
	}

	public void show() {
		// Cancelling first keeps a hide scheduled by an earlier mouse-out from removing a menu the
		// pointer has come back to.
		hideTimer.cancel();
		if (parentMenu != null) {
			// Recurses up the chain, so every ancestor is reattached and its timer cancelled.
			parentMenu.show();
		}
		int x = hasContextualMenu.getAbsoluteLeft();
		int y = hasContextualMenu.getAbsoluteTop();
		Direction direction = hasContextualMenu.getMenuDirection();
		// Offsets start from the subject's top-left corner. W moves left by the configured width,
		// N moves up by the configured height, and S moves down by the subject's height. Any other
		// direction, including null, moves right by the subject's width. Example: a subject at
		// (100, 50) that is 80 wide gives (180, 50) for E; W with a configured width of 120 gives
		// (-20, 50).
		if (direction == Direction.W) {
			x -= configuration.getWidth();
		} else if (direction == Direction.N) {
			y -= configuration.getHeight();
		} else if (direction == Direction.S) {
			y += (int) hasContextualMenu.getHeight();
		} else {
			x += (int) hasContextualMenu.getWidth();
		}
		// A menu still attached from an earlier show is moved rather than added a second time.
		if (isAttached()) {
			RootPanel.get().setWidgetPosition(this, x, y);
		} else {
			RootPanel.get().add(this, x, y);
		}
	}

	public void hide() {
		// Cancelling means a timer scheduled before this explicit hide cannot fire later.
		hideTimer.cancel();
		removeFromParent();
	}

	private void scheduleHide() {
		hideTimer.schedule(configuration.getDisplayTime());
		// Only a ContextualMenu parent is reached here; other IContextualMenu parents are skipped.
		if (parentMenu instanceof ContextualMenu) {
			((ContextualMenu) parentMenu).scheduleHide();
		}
	}

	public IContextualMenu getParentMenu() {
		return parentMenu;
	}

	public IContextualMenuConfiguration getConfiguration() {
		return configuration;
	}

	public IHasContextualMenu getHasContextualDragProxyMenu() {
		return hasContextualMenu;
	}

	public Direction getMenuDirection() {
		return hasContextualMenu.getMenuDirection();
	}

	/**
	 * The rendered size in pixels, which GWT reports as 0 while the menu is not attached.
	 */
	public float getWidth() {
		return getOffsetWidth();
	}

	public float getHeight() {
		return getOffsetHeight();
	}

	public HandlerRegistration addClickHandler(ClickHandler handler) {
		return addDomHandler(handler, ClickEvent.getType());
	}

	public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
		return addDomHandler(handler, MouseDownEvent.getType());
	}

	public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
		return addDomHandler(handler, MouseUpEvent.getType());
	}

	public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
		return addDomHandler(handler, MouseOutEvent.getType());
	}

	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}

	public HandlerRegistration addMouseMoveHandler(MouseMoveHandler handler) {
		return addDomHandler(handler, MouseMoveEvent.getType());
	}

	public HandlerRegistration addMouseWheelHandler(MouseWheelHandler handler) {
		return addDomHandler(handler, MouseWheelEvent.getType());
	}
}
