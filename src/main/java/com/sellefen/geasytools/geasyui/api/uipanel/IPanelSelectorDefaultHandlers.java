package com.sellefen.geasytools.geasyui.api.uipanel;

/**
 * Markers and Element selector working together.
 *
 *
 */
public interface IPanelSelectorDefaultHandlers
		extends
		IDefaultUIPanelHandlers {

}
