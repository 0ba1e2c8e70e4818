/*
 * Implements both the start and the end interface, so the same class can stand at either end of a
 * Line or between its ends.
 */
package com.sellefen.geasytools.geasyui.impl.connectable;

import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorEnd;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorStart;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.core.UIPanel;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * Test connector point: an empty HTML element on the panel at (x, y); it serves as start, end or
 * intermediate point.
 */
public class Dot extends ConnectorPoint implements IConnectorStart, IConnectorEnd {

	public Dot(IConnector connector, float x, float y) {
		super(connector);
		initWidget(new SimplePanel());
		// Each Dot gets a generated unique element id, so several dots on one page never share
		// one.
		getElement().setId(DOM.createUniqueId());
		((UIPanel) getUIPanel()).getMainPanel().add(this);
		// The dot is already in the main panel of its connector's panel when its position is set.
		setRelativeX(x);
		setRelativeY(y);
	}

	/**
	 * Drop events change nothing in the dot itself.
	 */
	public void onAcceptedBeforeDrop(IAcceptedBeforeDropEvent event) {
	}

	public void onAcceptedAfterDrop(IAcceptedAfterDropEvent event) {
	}

	public void onRefusedBeforeDrop(IRefusedBeforeDropEvent event) {
	}

	public void onRefusedAfterDrop(IRefusedAfterDropEvent event) {
	}
}
