/*
 * Holds values only. Every field is 0 until set, and the setters take any int, so nothing here
 * keeps the actual size between its limits, the minimum below the maximum or the steps positive.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanelResizeConfiguration;

/**
 * Size of a panel's drawing area, the step of each resize and the limits it stays within.
 */
public class UIPanelResizeConfiguration implements IUIPanelResizeConfiguration {

	/**
	 * The panel these values belong to, fixed at construction.
	 */
	private IUIPanel uiPanel;
	/**
	 * Step sizes for one increase or one decrease of the drawing area.
	 */
	private int increaseSize;
	private int decreaseSize;
	/**
	 * Current size of the drawing area, as opposed to the limits below.
	 */
	private int actualWidth;
	private int actualHeight;
	/**
	 * Upper and lower bounds for width and height; 0 until set.
	 */
	private int maxWidth;
	private int minWidth;
	private int maxHeight;
	private int minHeight;

	public UIPanelResizeConfiguration(IUIPanel uiPanel) {
		this.uiPanel = uiPanel;
	}

	public IUIPanel getUIPanel() {
		return uiPanel;
	}

	public int getIncreaseSize() {
		return increaseSize;
	}

	public void setIncreaseSize(int increaseSize) {
		this.increaseSize = increaseSize;
	}

	public int getDecreaseSize() {
		return decreaseSize;
	}

	public void setDecreaseSize(int decreaseSize) {
		this.decreaseSize = decreaseSize;
	}

	public int getActualWidth() {
		return actualWidth;
	}

	public void setActualWidth(int actualWidth) {
		this.actualWidth = actualWidth;
	}

	public int getActualHeight() {
		return actualHeight;
	}

	public void setActualHeight(int actualHeight) {
		this.actualHeight = actualHeight;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	public int getMinHeight() {
		return minHeight;
	}

	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}
}
