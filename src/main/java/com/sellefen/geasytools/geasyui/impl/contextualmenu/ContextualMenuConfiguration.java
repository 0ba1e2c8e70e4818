package com.sellefen.geasytools.geasyui.impl.contextualmenu;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IDragProxyContextualMenuConfiguration;

/**
 * Size of a contextual menu (0 lets it take the size of its content) and the time, in
 * milliseconds, it stays once the pointer has left it and its subject.
 */
public class ContextualMenuConfiguration implements IDragProxyContextualMenuConfiguration {

	private int width;
	private int height;
	private int displayTime = 1000;

	public int getWidth() {
		return width;
	}

	public void setWidth(int w) {
		width = w;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int h) {
		height = h;
	}

	public int getDisplayTime() {
		return displayTime;
	}

	public void setDisplayTime(int time) {
		displayTime = time;
	}
}
