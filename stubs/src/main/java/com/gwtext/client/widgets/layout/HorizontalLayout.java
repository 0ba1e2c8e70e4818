/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.layout;

import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.Widget;

/**
 * Puts the children side by side, left to right, with a gap between each two.
 */
public class HorizontalLayout extends ContainerLayout {

	private final int spacing;

	public HorizontalLayout(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public Panel createBody() {
		return new HorizontalPanel();
	}

	@Override
	public void add(Panel body, Widget child, LayoutData data) {
		boolean first = ((HorizontalPanel) body).getWidgetCount() == 0;
		super.add(body, child, data);
		if (!first) {
			child.getElement().getParentElement().getStyle().setPaddingLeft(spacing, Unit.PX);
		}
	}
}
