/*
 * Carries an element's old and new width and height, set once in the constructor, to
 * IBoundsUpdateHandler.onSizeChange.
 */
package com.sellefen.geasytools.geasyui.impl.core.events;

import com.sellefen.geasytools.geasyui.api.core.events.IBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.core.events.ISizeChangeEvent;
import com.google.gwt.event.shared.GwtEvent;

public class SizeChangeEvent extends GwtEvent<IBoundsUpdateHandler> implements ISizeChangeEvent {

	/**
	 * Float dimensions; a resize from 100x50 to 120x50 is passed as (100, 50, 120, 50) in
	 * constructor order.
	 */
	private float oldWidth, oldHeight, newWidth, newHeight;
	
	/**
	 * Separate from PositionChangeEvent.TYPE, so handlers registered under this key receive only
	 * size changes.
	 */
	public static Type<IBoundsUpdateHandler> TYPE = new Type<IBoundsUpdateHandler>();
	
	public SizeChangeEvent(float oldWidth, float oldHeight, float newWidth, float newHeight) {
		this.oldWidth = oldWidth;
		this.oldHeight = oldHeight;
		this.newWidth = newWidth;
		this.newHeight = newHeight;
	}
	@Override
	protected void dispatch(IBoundsUpdateHandler handler) {
		handler.onSizeChange(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IBoundsUpdateHandler> getAssociatedType() {
		return TYPE;
	}
	public float getNewHeight() {
		return newHeight;
	}
	public float getNewWidth() {
		return newWidth;
	}
	public float getOldHeight() {
		return oldHeight;
	}
	public float getOldWidth() {
		return oldWidth;
	}
	
}
