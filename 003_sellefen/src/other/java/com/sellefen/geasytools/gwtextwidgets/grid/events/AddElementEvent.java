/*
 * Grid event that carries a new element and the index it goes to. It is dispatched by calling
 * onAddElement on each EditableGridHandler.
 */
package com.sellefen.geasytools.gwtextwidgets.grid.events;

import com.google.gwt.event.shared.GwtEvent;

public class AddElementEvent <T> extends GwtEvent<EditableGridHandler> {
	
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

	/**
	 * There is one shared type key for every element type T. A handler registered under it
	 * receives all add events.
	 */
	public static Type<EditableGridHandler> TYPE = new Type<EditableGridHandler>();

	@Override
	protected void dispatch(EditableGridHandler handler) {
		handler.onAddElement(this);
	}

	@Override
	public Type<EditableGridHandler> getAssociatedType() {
		return TYPE;
	}

}
