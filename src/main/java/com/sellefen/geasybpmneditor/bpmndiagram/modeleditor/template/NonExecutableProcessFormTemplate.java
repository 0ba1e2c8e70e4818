package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.Widget;

/**
 * The one form of the properties editor of a non-executable process: name, documentation and, for
 * tasks, their type. A field the selected models lack gets no row.
 */
public class NonExecutableProcessFormTemplate extends AbstractUITemplate {

	@Override
	public Widget getTemplate() {
		FlexTable table = new FlexTable();
		addRow(table, "Name", "name");
		addRow(table, "Documentation", "documentation");
		addRow(table, "Type", "taskType");
		return table;
	}

	private void addRow(FlexTable table, String label, String fieldName) {
		Widget widget = getUIField(fieldName);
		if (widget != null) {
			int row = table.getRowCount();
			table.setText(row, 0, label);
			table.setWidget(row, 1, widget);
		}
	}
}
