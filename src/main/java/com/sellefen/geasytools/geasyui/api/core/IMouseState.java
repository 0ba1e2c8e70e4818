/*
 * Holds one flag per mouse condition, each set and read on its own, so several may be true at
 * once.
 */
package com.sellefen.geasytools.geasyui.api.core;

public interface IMouseState {
	boolean isMouseDown();
	boolean isMouseOver();
	boolean isMouseUp();
	boolean isMouseMove();
	void setMouseMove(boolean b);
	void setMouseDown(boolean b);
	void setMouseOver(boolean b);
	void setMouseUp(boolean b);
}
