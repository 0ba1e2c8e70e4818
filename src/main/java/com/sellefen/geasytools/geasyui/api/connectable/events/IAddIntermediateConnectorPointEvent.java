package com.sellefen.geasytools.geasyui.api.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;

/**
 * An intermediate connector events.
 * 
 * <ul>
 * <li>getPreviousPoint and getNextPoint are points between getConnectorPoint is added.
 * </ul>
 * 
 *
 */
public interface IAddIntermediateConnectorPointEvent {
	
	/**
	 * The point inserted between getPreviousPoint and getNextPoint.
	 */
	IConnectorPoint getConnectorPoint();
	IConnectorPoint getPreviousPoint();
	IConnectorPoint getNextPoint();
}
