package com.sellefen.geasytools.geasyui.api.droppable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;

/**
 * A Droppable Element (a Droppable IUIElement) you can drop Draggable Elements
 * stuff into it. This latter ones 'can' be dropped into the droppable element.
 *
 *
 * You always have to manually detect if you want to accept the drop or not by
 * launching the <code>droppedElement</code> event. By default, accept
 * everything... If the droppable element is Draggable, the launched event will
 * be also catched by UIDragEngine to move the droppableElement !
 *
 * This event is launched by the Droppable UIElement.
 *
 *
 *
 *
 */
public interface IDropAcceptedEvent {

    /**
     * Get the element (DraggableElement) which is currently dragging.
     *
     */
    IDraggableElement getDraggableElement();

    /**
     * Position of the Droppable UI element.
     *
     */
    float getX();

    /**
     * Position of the Droppable UI element.
     *
     */
    float getY();

}
