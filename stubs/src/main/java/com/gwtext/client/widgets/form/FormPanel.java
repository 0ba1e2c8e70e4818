/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.form;

import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.layout.LayoutData;

/**
 * A panel of fields whose labels share one width.
 */
public class FormPanel extends Panel {

	private int labelWidth = 100;

	public FormPanel() {
	}

	public void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
	}

	@Override
	public void add(Widget widget, LayoutData data) {
		if (widget instanceof Field) {
			((Field) widget).setLabelWidth(labelWidth);
		}
		super.add(widget, data);
	}
}
