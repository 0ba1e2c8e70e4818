package com.sellefen.geasytools.geasyui.api.uipanel;

/**
 * Marker for a default handler
 *
 */
public interface IUIPanelResizeDefaultHandler extends
		IDefaultUIPanelHandlers {

}
