/*
 * Base for flow elements that connectors can attach to. It tracks incoming and outgoing connectors
 * in sets and owns up to eight magnets placed on its bounding box. The constructor's call to
 * refreshMagnets creates the magnets that the connection mode allows, and later calls only move
 * them. Each refresh then makes every connector attached to a magnet recompute itself. Removing
 * the element also removes its magnets, and refresh simply reruns the magnet placement.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectionMode;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.MagnetElement;
import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectable;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IMagnet;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectableHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.google.gwt.user.client.DOM;

import java.util.HashSet;

public abstract class ConnectableFlowElement extends FlowElement implements IConnectable {

	/**
	 * Sets keep each connector once, even if it is added more than once.
	 */
	private HashSet<IConnector> incommingConnectors = new HashSet<IConnector>();
	private HashSet<IConnector> outgoingConnectors = new HashSet<IConnector>();
	/**
	 * Holds only the magnets actually created, so it has eight entries in ALL mode and four in
	 * MIDDLES mode.
	 */
	private HashSet<IMagnet> magnets = new HashSet<IMagnet>();
	/**
	 * Each magnet field stays null when the connection mode excludes that position.
	 */
	private MagnetElement topLeftM;
	private MagnetElement topMiddleM;
	private MagnetElement topRightM;
	private MagnetElement leftM;
	private MagnetElement rightM;
	private MagnetElement bottomLeftM;
	private MagnetElement bottomRightM;
	private MagnetElement bottomMiddleM;

	private ConnectionMode connectionMode;

	public ConnectableFlowElement(DescriptiveProcessPanel definitionPanel, String id, ConnectionMode mode) {
		super(definitionPanel, id);
		// The mode has to be stored before refreshMagnets runs, because that first call decides
		// which magnets get created.
		connectionMode = mode;
		refreshMagnets();
	}

	@Override
	public void onMove(IDragMoveEvent event) {
		super.onMove(event);
	}

	@Override
	public void setRelativeX(float x) {
		super.setRelativeX(x);
	}

	@Override
	public void setRelativeY(float y) {
		super.setRelativeY(y);
	}

	@Override
	public void removeFromParent() {
		// The null checks skip positions the connection mode never created.
		super.removeFromParent();
		if (topLeftM != null)
			topLeftM.removeFromParent();
		if (topMiddleM != null)
			topMiddleM.removeFromParent();
		if (topRightM != null)
			topRightM.removeFromParent();
		if (leftM != null)
			leftM.removeFromParent();
		if (rightM != null)
			rightM.removeFromParent();
		if (bottomLeftM != null)
			bottomLeftM.removeFromParent();
		if (bottomMiddleM != null)
			bottomMiddleM.removeFromParent();
		if (bottomRightM != null)
			bottomRightM.removeFromParent();
	}

	@Override
	public HashSet<IConnector> getIncommingConnectors() {
		return incommingConnectors;
	}

	@Override
	public HashSet<IConnector> getOutgoingConnectors() {
		return outgoingConnectors;
	}

	@Override
	public void addConnectableHandler(IConnectableHandler connectableHandler) {
	}

	@Override
	public void addIncommingConnector(IConnector connector) {
		incommingConnectors.add(connector);
	}

	@Override
	public void addOutgoingConnector(IConnector connector) {
		outgoingConnectors.add(connector);
	}

	@Override
	public void refreshMagnets() {
		// Positions are expressed in the UI panel's scrolled content space: the element's offset
		// from the panel plus the panel's scroll offset. For example, element left 250, panel left
		// 50 and scrollLeft 30 give x = 230; with width 100, the middle magnets sit at x = 280 and
		// the right-hand magnets at x = 330.
		float topLeftMX = (float) (getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getUIPanel().getScrollLeft());
		float topLeftMY = (float) (getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getUIPanel().getScrollTop());

		float topMiddleMX = (float) (getAbsoluteLeft() - getUIPanel().getAbsoluteLeft()) + getWidth() / 2.0F + getUIPanel().getScrollLeft();
		float topMiddleMY = (float) (getAbsoluteTop() - getUIPanel().getAbsoluteTop()) + getUIPanel().getScrollTop();

		float topRightMX = (float) (getAbsoluteLeft() - getUIPanel().getAbsoluteLeft()) + getWidth() + getUIPanel().getScrollLeft();
		float topRightMY = (float) (getAbsoluteTop() - getUIPanel().getAbsoluteTop()) + getUIPanel().getScrollTop();

		float rightMX = (float) (getAbsoluteLeft() - getUIPanel().getAbsoluteLeft()) + getWidth() + getUIPanel().getScrollLeft();
		float rightMY = (float) (getAbsoluteTop() - getUIPanel().getAbsoluteTop()) + getHeight() / 2.0F + getUIPanel().getScrollTop();

		float leftMX = (float) (getAbsoluteLeft() - getUIPanel().getAbsoluteLeft()) + getUIPanel().getScrollLeft();
		float leftMY = (float) (getAbsoluteTop() - getUIPanel().getAbsoluteTop()) + getHeight() / 2.0F + getUIPanel().getScrollTop();

		float bottomLeftMX = (float) (getAbsoluteLeft() - getUIPanel().getAbsoluteLeft()) + getUIPanel().getScrollLeft();
		float bottomLeftMY = (float) (getAbsoluteTop() - getUIPanel().getAbsoluteTop()) + getHeight() + getUIPanel().getScrollTop();

		float bottomRightMX = (float) (getAbsoluteLeft() - getUIPanel().getAbsoluteLeft()) + getWidth() + getUIPanel().getScrollLeft();
		float bottomRightMY = (float) (getAbsoluteTop() - getUIPanel().getAbsoluteTop()) + getHeight() + getUIPanel().getScrollTop();

		float bottomMiddleMX = (float) (getAbsoluteLeft() - getUIPanel().getAbsoluteLeft()) + getWidth() / 2.0F + getUIPanel().getScrollLeft();
		float bottomMiddleMY = (float) (getAbsoluteTop() - getUIPanel().getAbsoluteTop()) + getHeight() + getUIPanel().getScrollTop();

		// Creation happens only while both the top-left and top-middle magnets are null. ALL and
		// MIDDLES each create topMiddleM, so every later call falls through to the repositioning
		// branch. A mode that is neither ALL nor MIDDLES creates nothing here.
		if (topLeftM == null && topMiddleM == null) {
			if (connectionMode == ConnectionMode.ALL) {
				topLeftM = new MagnetElement(this);
				// Each magnet's DOM element gets a unique id generated by GWT.
				topLeftM.getElement().setId(DOM.createUniqueId());
				topLeftM.setRelativeX(topLeftMX);
				topLeftM.setRelativeY(topLeftMY);
				magnets.add(topLeftM);
			}

			// MIDDLES creates just the four edge midpoints: top middle, right, left and bottom
			// middle. ALL adds the four corners as well.
			if (connectionMode == ConnectionMode.ALL || connectionMode == ConnectionMode.MIDDLES) {
				topMiddleM = new MagnetElement(this);
				topMiddleM.getElement().setId(DOM.createUniqueId());
				topMiddleM.setRelativeX(topMiddleMX);
				topMiddleM.setRelativeY(topMiddleMY);
				magnets.add(topMiddleM);
			}

			if (connectionMode == ConnectionMode.ALL) {
				topRightM = new MagnetElement(this);
				topRightM.getElement().setId(DOM.createUniqueId());
				topRightM.setRelativeX(topRightMX);
				topRightM.setRelativeY(topRightMY);
				magnets.add(topRightM);
			}

			if (connectionMode == ConnectionMode.ALL || connectionMode == ConnectionMode.MIDDLES) {
				rightM = new MagnetElement(this);
				rightM.getElement().setId(DOM.createUniqueId());
				rightM.setRelativeX(rightMX);
				rightM.setRelativeY(rightMY);
				magnets.add(rightM);
			}

			if (connectionMode == ConnectionMode.ALL || connectionMode == ConnectionMode.MIDDLES) {
				leftM = new MagnetElement(this);
				leftM.getElement().setId(DOM.createUniqueId());
				leftM.setRelativeX(leftMX);
				leftM.setRelativeY(leftMY);
				magnets.add(leftM);
			}

			if (connectionMode == ConnectionMode.ALL) {
				bottomLeftM = new MagnetElement(this);
				bottomLeftM.getElement().setId(DOM.createUniqueId());
				bottomLeftM.setRelativeX(bottomLeftMX);
				bottomLeftM.setRelativeY(bottomLeftMY);
				magnets.add(bottomLeftM);
			}

			if (connectionMode == ConnectionMode.ALL) {
				bottomRightM = new MagnetElement(this);
				bottomRightM.getElement().setId(DOM.createUniqueId());
				bottomRightM.setRelativeX(bottomRightMX);
				bottomRightM.setRelativeY(bottomRightMY);
				magnets.add(bottomRightM);
			}

			if (connectionMode == ConnectionMode.ALL || connectionMode == ConnectionMode.MIDDLES) {
				bottomMiddleM = new MagnetElement(this);
				bottomMiddleM.getElement().setId(DOM.createUniqueId());
				bottomMiddleM.setRelativeX(bottomMiddleMX);
				bottomMiddleM.setRelativeY(bottomMiddleMY);
				magnets.add(bottomMiddleM);
			}

		} else {
			// Only existing magnets are moved; the coordinates worked out above are reused for
			// each one.
			if (topLeftM != null) {
				topLeftM.setRelativeX(topLeftMX);
				topLeftM.setRelativeY(topLeftMY);
			}
			if (topMiddleM != null) {
				topMiddleM.setRelativeX(topMiddleMX);
				topMiddleM.setRelativeY(topMiddleMY);
			}
			if (topRightM != null) {
				topRightM.setRelativeX(topRightMX);
				topRightM.setRelativeY(topRightMY);
			}
			if (rightM != null) {
				rightM.setRelativeX(rightMX);
				rightM.setRelativeY(rightMY);
			}
			if (leftM != null) {
				leftM.setRelativeX(leftMX);
				leftM.setRelativeY(leftMY);
			}
			if (bottomLeftM != null) {
				bottomLeftM.setRelativeX(bottomLeftMX);
				bottomLeftM.setRelativeY(bottomLeftMY);
			}
			if (bottomRightM != null) {
				bottomRightM.setRelativeX(bottomRightMX);
				bottomRightM.setRelativeY(bottomRightMY);
			}
			if (bottomMiddleM != null) {
				bottomMiddleM.setRelativeX(bottomMiddleMX);
				bottomMiddleM.setRelativeY(bottomMiddleMY);
			}
		}
		// Magnets are moved first, so each connector refresh reads the new positions. A connector
		// attached at several points is refreshed once for each of those points.
		for (IMagnet m : getMagnets()) {
			for (IConnectorPoint p : m.getConnectorPoints()) {
				p.getConnector().refresh();
			}
		}
	}

	@Override
	public void refresh() {
		refreshMagnets();
	}

	@Override
	public HashSet<IMagnet> getMagnets() {
		return magnets;
	}

	@Override
	public IGraph getGraph() {
		// The UI panel itself serves as this element's graph.
		return getUIPanel();
	}
}
