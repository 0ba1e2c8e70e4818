/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Style.Cursor;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.gwtext.client.widgets.event.WindowListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel shown as a floating dialog, moved by dragging its header. Its close tool hides it or
 * closes it, as the close action says; listeners hear each hide.
 */
public class Window extends Panel {

	public enum CloseAction {
		HIDE, CLOSE
	}

	public static final CloseAction HIDE = CloseAction.HIDE;
	public static final CloseAction CLOSE = CloseAction.CLOSE;

	private final PopupPanel popup = new PopupPanel(false);
	private final List<WindowListener> listeners = new ArrayList<WindowListener>();
	private CloseAction closeAction = CLOSE;

	public Window() {
		addStyleName("gx-window");
		setClosable(true);
		setResizable(true);
		popup.setWidget(this);
		popup.addCloseHandler(new CloseHandler<PopupPanel>() {
			public void onClose(CloseEvent<PopupPanel> event) {
				for (WindowListener listener : listeners) {
					listener.onHide(Window.this);
				}
			}
		});
		new Drag(getHeaderLabel());
	}

	public Window(String title) {
		this();
		setTitle(title);
	}

	public void setCloseAction(CloseAction closeAction) {
		this.closeAction = closeAction;
	}

	/**
	 * A resizable window has a handle at its lower right corner.
	 */
	public void setResizable(boolean resizable) {
		getElement().getStyle().setProperty("resize", resizable ? "both" : "none");
		getElement().getStyle().setProperty("overflow", resizable ? "auto" : "visible");
	}

	public void addListener(WindowListener listener) {
		listeners.add(listener);
	}

	@Override
	public void show() {
		popup.center();
	}

	@Override
	public void hide() {
		popup.hide();
	}

	public void close() {
		hide();
	}

	@Override
	protected void onCloseClick() {
		if (closeAction == HIDE) {
			hide();
		} else {
			close();
		}
	}

	/**
	 * Moves the window while the mouse is held down on its header.
	 */
	private class Drag implements MouseDownHandler, MouseMoveHandler, MouseUpHandler {

		private final Label bar;
		private boolean dragging;
		private int dx, dy;

		Drag(Label bar) {
			this.bar = bar;
			bar.getElement().getStyle().setCursor(Cursor.MOVE);
			bar.addMouseDownHandler(this);
			bar.addMouseMoveHandler(this);
			bar.addMouseUpHandler(this);
		}

		public void onMouseDown(MouseDownEvent event) {
			event.preventDefault();
			dragging = true;
			dx = event.getClientX() - popup.getPopupLeft();
			dy = event.getClientY() - popup.getPopupTop();
			DOM.setCapture(bar.getElement());
		}

		public void onMouseMove(MouseMoveEvent event) {
			if (dragging) {
				popup.setPopupPosition(event.getClientX() - dx, event.getClientY() - dy);
			}
		}

		public void onMouseUp(MouseUpEvent event) {
			dragging = false;
			DOM.releaseCapture(bar.getElement());
		}
	}
}
