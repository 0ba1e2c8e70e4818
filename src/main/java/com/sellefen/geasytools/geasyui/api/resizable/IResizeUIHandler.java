package com.sellefen.geasytools.geasyui.api.resizable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;

/**
 * Handlers to resize the UI element.
 *
 *
 */
public interface IResizeUIHandler extends IDraggableElement {

    /**
     *
     * @return the current resizable element.
     */
    IResizableElement getResizableElement();
}
