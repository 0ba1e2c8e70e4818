/*
 * Composite built on a FlowPanel that stacks a close mark, notice icon, title, message, a panel
 * for extra widgets and an indicator, in that order, styled through CSS class names. The message
 * type sets a dependent style name and decides the icon. Attaching fires a load event. Clicking
 * the close mark hides the bubble, then fires a close event.
 */
package com.sellefen.geasytools.widgets.ext.impl.notification;

import com.sellefen.geasytools.widgets.ext.api.notification.INotificationBubble;
import com.sellefen.geasytools.widgets.ext.api.notification.INotificationBubbleConfiguration;
import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleHandler;
import com.sellefen.geasytools.widgets.ext.impl.notification.event.NotificationBubbleCloseEvent;
import com.sellefen.geasytools.widgets.ext.impl.notification.event.NotificationBubbleLoadEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

/**
 * A small bubble with a notice icon, a title, a message and an indicator pointing down at what
 * it is about. It fires a load event once attached to the page, and a close event when its close
 * mark is clicked.
 */
public class NotificationBubble extends Composite implements INotificationBubble {

	/**
	 * One instance shared by all bubbles. This class only returns it from getConfiguration and
	 * applies none of its sizes itself.
	 */
	private static final INotificationBubbleConfiguration CONFIGURATION = new INotificationBubbleConfiguration() {
		public int getSideImagesWidth() {
			return 8;
		}

		public int getSideImagesHeight() {
			return 8;
		}

		public int getBubbleIndicatorLeftPosition() {
			return 10;
		}

		public int getDefaultWidth() {
			return 200;
		}

		public int getDefaultHeight() {
			return 60;
		}

		public int getIndicatorHeight() {
			return 8;
		}

		public int getIndicatorWidth() {
			return 16;
		}
	};

	private FlowPanel panel = new FlowPanel();

	private Image noticeIcon = new Image();

	private Label title = new Label();

	private Label message = new Label();

	/**
	 * Holds widgets added through addWidget, between the message and the indicator.
	 */
	private FlowPanel widgets = new FlowPanel();

	private Label indicator = new Label();

	public NotificationBubble() {
		Label close = new Label("x");
		close.setStyleName("notification-bubble-close");
		close.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// Hidden before the event fires, so close handlers already see the bubble
				// invisible.
				hide();
				fireEvent(new NotificationBubbleCloseEvent());
			}
		});
		title.setStyleName("notification-bubble-title");
		message.setStyleName("notification-bubble-message");
		indicator.setStyleName("notification-bubble-indicator");
		panel.add(close);
		panel.add(noticeIcon);
		panel.add(title);
		panel.add(message);
		panel.add(widgets);
		panel.add(indicator);
		// initWidget must come before setStyleName and the dependent names set by setMessageType,
		// which work on the composite's root element.
		initWidget(panel);
		setStyleName("notification-bubble");
		// Starts with the dependent style name none and the icon hidden.
		setMessageType(MessageType.NONE);
	}

	@Override
	protected void onLoad() {
		fireEvent(new NotificationBubbleLoadEvent());
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

	public String getTitle() {
		return title.getText();
	}

	public void setMessage(String message) {
		this.message.setText(message);
	}

	/**
	 * Errors and warnings get their icon; the type also gives the bubble a dependent style name.
	 */
	public void setMessageType(MessageType type) {
		// All dependent names are removed first so only one type style remains. Example: going
		// from ERROR to WARNING drops notification-bubble-error and adds
		// notification-bubble-warning.
		for (MessageType t : MessageType.values())
			removeStyleDependentName(t.name().toLowerCase());
		addStyleDependentName(type.name().toLowerCase());
		// For other types the previous URL is kept, but the icon is hidden below.
		if (type == MessageType.ERROR)
			noticeIcon.setUrl("images/icons/cross_octagon.png");
		else if (type == MessageType.WARNING)
			noticeIcon.setUrl("images/icons/exclamation_octagon_fram.png");
		noticeIcon.setVisible(type == MessageType.ERROR || type == MessageType.WARNING);
	}

	/**
	 * Offset sizes are 0 while the bubble is hidden or not attached.
	 */
	public int getWidth() {
		return getOffsetWidth();
	}

	public int getHeight() {
		return getOffsetHeight();
	}

	public void addWidget(Widget widget) {
		widgets.add(widget);
	}

	public INotificationBubbleConfiguration getConfiguration() {
		return CONFIGURATION;
	}

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	public void setIndicatorVisible(boolean visible) {
		indicator.setVisible(visible);
	}

	public void setTitleVisible(boolean visible) {
		title.setVisible(visible);
	}

	public void setMessageVisible(boolean visible) {
		message.setVisible(visible);
	}

	/**
	 * A later setMessageType call sets the icon's visibility again from the type.
	 */
	public void setNoticeIconVisible(boolean visible) {
		noticeIcon.setVisible(visible);
	}

	/**
	 * One handler receives both load and close events.
	 */
	public void addHandler(INotificationBubbleHandler handler) {
		addHandler(handler, NotificationBubbleLoadEvent.TYPE);
		addHandler(handler, NotificationBubbleCloseEvent.TYPE);
	}

	/**
	 * Registered on the bubble's root element, so moving between its child widgets can also fire
	 * over and out events.
	 */
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}

	public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
		return addDomHandler(handler, MouseOutEvent.getType());
	}
}
