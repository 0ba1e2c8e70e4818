package com.sellefen.geasytools.geasyui.api.droppable;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;

/**
 * A UI element that is also a drop target.
 */
public interface IDroppable extends IUIElement, IDroppableElement {
}
