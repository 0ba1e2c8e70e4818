/*
 * Carries four sizes from the panel to every IUIPanelHandler registered under TYPE. dispatch calls
 * onResizeRequest with the event itself, and the getters return the values exactly as the
 * constructor received them.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel.events;

import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired by a panel when one of its resize strips asks for a bigger or smaller drawing area;
 * delivered to onResizeRequest.
 */
public class ResizeRequestEvent extends GwtEvent<IUIPanelHandler> implements IResizeRequestEvent {

	/**
	 * One static TYPE shared by every instance; handlers are matched to the event through this
	 * object.
	 */
	public static Type<IUIPanelHandler> TYPE = new Type<IUIPanelHandler>();

	/**
	 * The sender decides which of the four amounts are set and what a zero means; the event does
	 * no checks.
	 */
	private int increaseWidthSize;
	private int increaseHeightSize;
	private int decreaseWidthSize;
	private int decreaseHeightSize;

	public ResizeRequestEvent(int increaseWidthSize, int increaseHeightSize, int decreaseWidthSize,
			int decreaseHeightSize) {
		this.increaseWidthSize = increaseWidthSize;
		this.increaseHeightSize = increaseHeightSize;
		this.decreaseWidthSize = decreaseWidthSize;
		this.decreaseHeightSize = decreaseHeightSize;
	}

	@Override
	protected void dispatch(IUIPanelHandler handler) {
		handler.onResizeRequest(this);
	}

	@Override
	public Type<IUIPanelHandler> getAssociatedType() {
		return TYPE;
	}

	public int getIncreaseWidthSize() {
		return increaseWidthSize;
	}

	public int getIncreaseHeightSize() {
		return increaseHeightSize;
	}

	public int getDecreaseWidthSize() {
		return decreaseWidthSize;
	}

	public int getDecreaseHeightSize() {
		return decreaseHeightSize;
	}
}
