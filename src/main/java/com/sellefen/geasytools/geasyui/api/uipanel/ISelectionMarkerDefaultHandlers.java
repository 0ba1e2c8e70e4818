package com.sellefen.geasytools.geasyui.api.uipanel;

/**
 * Marker DOM structure associated to IUIPanel & IUIPanelSelectionMarker.
 *
 *
 */
public interface ISelectionMarkerDefaultHandlers {

	/**
	 * This interface does not extend IDefaultUIPanelHandlers, though these methods match its own.
	 */
	void attachDefaultHandlers();

	ISelectionMarker getSelectionMarker();

	IUIPanel getUIPanel();

}
