/*
 * Carries an element's old and new relative position, set once in the constructor, to
 * IBoundsUpdateHandler.onPositionChange. The drop handler fires it with the drop coordinates as
 * the new position.
 */
package com.sellefen.geasytools.geasyui.impl.core.events;

import com.sellefen.geasytools.geasyui.api.core.events.IBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.core.events.IPositionChangeEvent;
import com.google.gwt.event.shared.GwtEvent;

public class PositionChangeEvent extends GwtEvent<IBoundsUpdateHandler> implements IPositionChangeEvent {

	/**
	 * Values are floats, so fractional coordinates pass through unchanged; there are no setters.
	 */
	private float oldRelativeX, oldRelativeY, newRelativeX, newRelativeY;
	
	/**
	 * Separate from SizeChangeEvent.TYPE although both target IBoundsUpdateHandler, so handlers
	 * registered under this key receive only position changes.
	 */
	public static Type<IBoundsUpdateHandler> TYPE = new Type<IBoundsUpdateHandler>();
	
	public PositionChangeEvent(float oldRelativeX, float oldRelativeY, float newRelativeX, float newRelativeY) {
		this.oldRelativeX = oldRelativeX;
		this.oldRelativeY = oldRelativeY;
		this.newRelativeX = newRelativeX;
		this.newRelativeY = newRelativeY;
	}
	@Override
	protected void dispatch(IBoundsUpdateHandler handler) {
		handler.onPositionChange(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IBoundsUpdateHandler> getAssociatedType() {
		return TYPE;
	}
	public float getNewRelativeX() {
		return newRelativeX;
	}
	public float getNewRelativeY() {
		return newRelativeY;
	}
	public float getOldRelativeX() {
		return oldRelativeX;
	}
	public float getOldRelativeY() {
		return oldRelativeY;
	}
}
