/*
 * Grid event that carries an added element and the index it was added at, dispatched to
 * onAddElement of an EditableGridHandler.
 */
package com.sellefen.geasytools.gwtextwidgets.grid.events;

import com.google.gwt.event.shared.GwtEvent;

public class AddElementEvent<T> extends GwtEvent<EditableGridHandler> {
	
	/**
	 * A single type key shared by every element type T, so one registration receives all
	 * AddElementEvents.
	 */
	public static Type<EditableGridHandler> TYPE = new Type<EditableGridHandler>();
	
	private T element;
	private int index;
	
	public AddElementEvent(T element, int index) {
		this.element = element;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
	
	public T getElement() {
		return element;
	}

	@Override
	protected void dispatch(EditableGridHandler handler) {
		handler.onAddElement(this);
	}

	@Override
	public Type<EditableGridHandler> getAssociatedType() {
		return TYPE;
	}

}
