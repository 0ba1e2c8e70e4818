package com.sellefen.geasytools.geasyui.api.resizable;

import com.sellefen.geasytools.geasyui.api.core.IDefaultUIElementHandlers;

/**
 * The goal of this interface is just to make the distinction between a user
 * handler for a resize event and the default manager of this event. This one
 * won't be modified.
 *
 *
 */
public interface IResizableElementDefaultHandlers extends IDefaultUIElementHandlers {
}
