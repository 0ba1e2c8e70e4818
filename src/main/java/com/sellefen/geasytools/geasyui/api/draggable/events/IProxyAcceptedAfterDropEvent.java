/*
 * Pairs a palette proxy with the accepted-after-drop event passed on to its entry.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;

public interface IProxyAcceptedAfterDropEvent {
	IDragProxy getDragProxy();
	IAcceptedAfterDropEvent getAcceptedAfterDropEvent();
}
