package com.sellefen.geasytools.geasyui.api.uipanel;

/**
 * Default handlers for UIPanel.
 *
 *
 */
public interface IUIPanelDefaultHandlers extends
		IDefaultUIPanelHandlers {

	/**
	 * Get the default handlers for the PanelSelector
	 *
	 * @return default handlers for the panel selector
	 */
	IPanelSelectorDefaultHandlers getPanelSelectorDefaultHandlers();

	/**
	 * Get the default handlers for the panelSelection
	 *
	 * @return default handlers for the selection marker
	 */
	ISelectionMarkerDefaultHandlers getPanelSelectionDefaultHandlers();

	/**
	 * Get the default handlers for the panel dragging
	 *
	 * @return default handlers for the drag of the UIPanel
	 */
	IPanelDragDefaultHandlers getPanelDragDefaultHandlers();

	/**
	 * Get the associated resize handlers
	 *
	 * @return resize handler
	 */
	IUIPanelResizeDefaultHandler getPanelResizeDefaultsHandlers();

}
