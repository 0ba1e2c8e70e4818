/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;

/**
 * A row of buttons. A fill pushes the buttons added after it to the right edge.
 */
public class Toolbar extends BoxComponent {

	private final HorizontalPanel row;

	public Toolbar() {
		super(new HorizontalPanel());
		row = (HorizontalPanel) getWidget();
		addStyleName("gx-toolbar");
	}

	public void addButton(ToolbarButton button) {
		row.add(button);
	}

	public void addFill() {
		Label fill = new Label();
		row.add(fill);
		row.setCellWidth(fill, "100%");
		row.setWidth("100%");
	}

	public void addSeparator() {
		Label separator = new Label();
		separator.setStyleName("gx-sep");
		row.add(separator);
	}
}
