/*
 * Contract for a notification box that takes widgets as content and can be shown or hidden. Its
 * indicator, title, message and notice icon can each be turned on or off. It reports mouse over
 * and mouse out, fires its own handler events, and takes its sizes and indicator geometry from an
 * INotificationBubbleConfiguration.
 */
package com.sellefen.geasytools.widgets.ext.api.notification;

import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleHandler;
import com.google.gwt.event.dom.client.HasMouseOutHandlers;
import com.google.gwt.event.dom.client.HasMouseOverHandlers;
import com.google.gwt.event.shared.HasHandlers;
import com.google.gwt.user.client.ui.Widget;

public interface INotificationBubble extends HasHandlers, HasMouseOverHandlers, HasMouseOutHandlers {
	
	int getWidth ();
	
	int getHeight ();

	String getTitle ();
	
	void addWidget (Widget widget);

	INotificationBubbleConfiguration getConfiguration();

	void show ();
 	
	void hide ();
	
	void setIndicatorVisible (boolean visible);
	
	void setTitleVisible (boolean visible);
	
	void setMessageVisible (boolean visible);
	
	void setNoticeIconVisible (boolean visible);
	
	void addHandler (INotificationBubbleHandler handler);
}
