/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.layout;

import com.google.gwt.user.client.ui.DockPanel;
import com.google.gwt.user.client.ui.DockPanel.DockLayoutConstant;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.Widget;

/**
 * Places children at the north, south, east and west edges, sized by their own size, and gives
 * the rest of the container to the center. A child without BorderLayoutData goes to the center.
 */
public class BorderLayout extends ContainerLayout {

	/** Dock places in the order of RegionPosition: north, south, east, west, center. */
	private static final DockLayoutConstant[] DOCKS = {DockPanel.NORTH, DockPanel.SOUTH, DockPanel.EAST,
			DockPanel.WEST, DockPanel.CENTER};

	@Override
	public Panel createBody() {
		DockPanel body = new DockPanel();
		body.setSize("100%", "100%");
		return body;
	}

	@Override
	public void add(Panel body, Widget child, LayoutData data) {
		DockLayoutConstant dock = data instanceof BorderLayoutData
				? DOCKS[((BorderLayoutData) data).getRegion().ordinal()] : DockPanel.CENTER;
		DockPanel dockPanel = (DockPanel) body;
		dockPanel.add(child, dock);
		if (dock == DockPanel.CENTER) {
			dockPanel.setCellWidth(child, "100%");
			dockPanel.setCellHeight(child, "100%");
		}
	}
}
