package com.sellefen.geasytools.geasyui.api.droppable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

import java.util.ArrayList;

/**
 * Drag and drop manager of a panel: it knows the drop targets and tells them, and the dragged
 * element, what happens during a drag (x and y are the pointer's client coordinates).
 */
public interface IDDManager {
	void addDroppable(IDroppableElement droppable);
	void removeDroppable(IDroppableElement droppable);
	void dragStartElement(IDraggableElement draggedStartElement);
	void draggingElement(IDraggableElement draggedElement, float x, float y);
	void releasingDragElement(IDraggableElement draggedStopElement, float x, float y);
	ArrayList<IDroppableElement> getDroppables();
	IUIPanel getUIPanel();
}
