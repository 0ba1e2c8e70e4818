package com.sellefen.geasytools.geasyui.api.droppable;

import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IPoint;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropHandler;
import com.google.gwt.event.shared.HasHandlers;

import java.util.HashSet;

/**
 * A drop target. Its corner points are page coordinates; a dragged element is accepted when
 * every one of its dragged types is in getAcceptedTypes.
 */
public interface IDroppableElement extends HasHandlers {
	String getId();
	IPoint getNorthWestPoint();
	IPoint getSouthEastPoint();
	HashSet<Class<? extends IDraggableElement>> getAcceptedTypes();
	int getAbsoluteLeft();
	int getAbsoluteTop();
	IContainer getContainer();
	void addDropHandler(IDropHandler dropHandler);
	IDDManager getDDManager();
	IDroppableDefaultHandlers getDroppableDefaultHandlers();
}
