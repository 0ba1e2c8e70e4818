/*
 * Integer size and position settings for a notification bubble: side images, indicator and default
 * dimensions.
 */
package com.sellefen.geasytools.widgets.ext.api.notification;

public interface INotificationBubbleConfiguration {

	int getSideImagesWidth ();
	
	int getSideImagesHeight ();
	
	int getBubbleIndicatorLeftPosition ();
	
	int getDefaultWidth ();
	
	int getDefaultHeight ();

	int getIndicatorHeight ();

	int getIndicatorWidth ();
}
