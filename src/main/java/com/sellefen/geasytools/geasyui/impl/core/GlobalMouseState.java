/*
 * Holds a single, process-wide set of mouse flags. The private constructor and eager static
 * instance ensure one shared object, and each MouseState writes into it.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.IMouseState;

public class GlobalMouseState implements IMouseState {

private static GlobalMouseState instance = new GlobalMouseState();

	public static GlobalMouseState getInstance() {
		return instance;
	}

	/**
	 * Each flag holds the last value set by any MouseState, so it reflects the most recent element
	 * change, not any one element.
	 */
	private boolean mouseDown;
	private boolean mouseMove;
	private boolean mouseOver;
	private boolean mouseUp;
	
	private GlobalMouseState() {
		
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

	public void setMouseDown(boolean mouseDown) {
		this.mouseDown = mouseDown;
	}

	public void setMouseMove(boolean mouseMove) {
		this.mouseMove = mouseMove;
	}

	public void setMouseOver(boolean mouseOver) {
		this.mouseOver = mouseOver;
	}

	public void setMouseUp(boolean mouseUp) {
		this.mouseUp = mouseUp;
	}

}
