package com.sellefen.geasytools.geasyui.api.droppable;

/**
 * Default behaviour of a drop target, attached once.
 */
public interface IDroppableDefaultHandlers {
	void attachDefaultHandlers();
	IDroppableElement getDroppableElement();
}
