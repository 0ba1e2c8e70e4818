package com.sellefen.geasytools.geasyui.api.uipanel;

/**
 * Default handlers for dragging a UIPanel.
 *
 *
 */
public interface IPanelDragDefaultHandlers extends IDefaultUIPanelHandlers {

}
