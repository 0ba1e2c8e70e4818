/*
 * Mutable settings for a contextual menu: its width, its height and a display time.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

public interface IContextualMenuConfiguration {

	int getWidth();
	int getHeight();
	
	void setWidth(int width);
	void setHeight(int height);
	
	int getDisplayTime();
	void setDisplayTime(int displayTime);
}
