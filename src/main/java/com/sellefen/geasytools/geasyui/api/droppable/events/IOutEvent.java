package com.sellefen.geasytools.geasyui.api.droppable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;

/**
 *
 * When a Draggable Element is moved out the Droppable element. This event is
 * launched by the Droppable UI Element. If the droppable element is Draggable,
 * the launched event will be also catched by UIDragEngine to move the
 * droppableElement !
 *
 *
 *
 *
 */
public interface IOutEvent {

    /**
     * Get the element which is currently dragging.
     *
     */
    IDraggableElement getDraggableElement();
}
