package com.sellefen.geasytools.geasyui.api.resizable.events;

/**
 * User callbacks registered through IResizableElement.addResizeHandler: onStart first, onResize
 * repeatedly while resizing, then onStop.
 */
public interface IResizeHandler {

	/**
	 * The resize phase starts. Method containing starting business code
	 *
	 * @param event
	 *            given resize event
	 */
	void onStart(IResizeStartEvent event);

	/**
	 * The resize phase stops. Method containing ending business code
	 *
	 * @param event
	 *            given resize event
	 */
	void onStop(IResizeStopEvent event);

	/**
	 * In between. Method containing while business code managing the resize
	 * functionnality
	 *
	 * @param event
	 *            given resize event
	 */
	void onResize(IResizeEvent event);

}
