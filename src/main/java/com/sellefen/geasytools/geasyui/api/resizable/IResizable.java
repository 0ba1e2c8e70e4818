package com.sellefen.geasytools.geasyui.api.resizable;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;

/**
 *
 * Part of UIPanel mecanism : make the difference between resizable element and
 * parent.
 *
 *
 */
public interface IResizable extends IUIElement, IResizableElement {

}
