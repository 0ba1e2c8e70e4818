package com.sellefen.geasytools.geasyui.api.uipanel;

/**
 *
 * Basic model for default UIPanel handlers/Widget
 * (ISelectionMarker/ISelector/IResize).
 *
 *
 */
public interface IDefaultUIPanelHandlers {

	/**
	 * Must attached the different handlers specifics to the widget.
	 */
	void attachDefaultHandlers();

	/**
	 * 
	 * @return ui panel
	 */
	IUIPanel getUIPanel();

}
