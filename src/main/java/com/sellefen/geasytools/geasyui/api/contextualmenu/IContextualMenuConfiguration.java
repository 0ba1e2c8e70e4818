package com.sellefen.geasytools.geasyui.api.contextualmenu;

public interface IContextualMenuConfiguration {
	
	/**
	 * get minimum width as defined by menu administrator
	 * @return
	 */
	int getWidth();
	/**
	 * get minimum height as defined by menu administrator
	 * @return
	 */
	int getHeight();
	
	/**
	 * Setters for the minimum sizes read by getWidth and getHeight.
	 */
	void setWidth(int w);
	void setHeight(int h);
	
	int getDisplayTime();
	void setDisplayTime(int time);
	
}
