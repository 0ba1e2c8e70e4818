/*
 * Pairs a palette proxy with the refused-after-drop event passed on to its entry.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;

public interface IProxyRefusedAfterDropEvent {
	IDragProxy getDragProxy();
	IRefusedAfterDropEvent getRefusedAfterDropEvent();
}
