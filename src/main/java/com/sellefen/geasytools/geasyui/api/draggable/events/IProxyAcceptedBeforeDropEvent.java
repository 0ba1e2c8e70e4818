/*
 * Pairs a palette proxy with the accepted-before-drop event passed on to its entry.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;

public interface IProxyAcceptedBeforeDropEvent {
	IDragProxy getDragProxy();
	IAcceptedBeforeDropEvent getAcceptedBedoreDropEvent();
}
