/*
 * Keeps mouse flags for one element and mirrors every change into GlobalMouseState. Getters read
 * only the local copy, while the global copy is the last write across all instances.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.IMouseState;

public class MouseState implements IMouseState {

	/**
	 * Is mouse down ?
	 */
	private boolean mouseDown;
	/**
	 * Is mouse moving ?
	 */
	private boolean mouseMove;
	/**
	 * Is mouse over the element ?
	 */
	private boolean mouseOver;
	/**
	 * Is mouse up ?
	 */
	private boolean mouseUp;
	
	
	public MouseState() {
		
	}
	
	public boolean isMouseDown() {
		return mouseDown;
	}
	public boolean isMouseMove() {
		return mouseMove;
	}
	public boolean isMouseOver() {
		return mouseOver;
	}
	public boolean isMouseUp() {
		return mouseUp;
	}

	/**
	 * The local flag is set first, then the global one. If element A sets mouse down to true and
	 * element B then sets it to false, A still reports true while the global state reports false.
	 */
	public void setMouseDown(boolean mouseDown) {
		this.mouseDown = mouseDown;
		GlobalMouseState.getInstance().setMouseDown(mouseDown);
	}

	public void setMouseMove(boolean mouseMove) {
		this.mouseMove = mouseMove;
		GlobalMouseState.getInstance().setMouseMove(mouseMove);
	}

	public void setMouseOver(boolean mouseOver) {
		this.mouseOver = mouseOver;
		GlobalMouseState.getInstance().setMouseOver(mouseOver);
	}

	public void setMouseUp(boolean mouseUp) {
		this.mouseUp = mouseUp;
		GlobalMouseState.getInstance().setMouseUp(mouseUp);
	}

}
