package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.google.gwt.user.client.ui.Widget;

/**
 * One row of a form: a label and the field widget it names.
 */
public class LabelWidgetPair {

	private String label;
	private Widget widget;

	public LabelWidgetPair(String label, Widget widget) {
		this.label = label;
		this.widget = widget;
	}

	public String getLabel() {
		return label;
	}

	public Widget getWidget() {
		return widget;
	}
}
