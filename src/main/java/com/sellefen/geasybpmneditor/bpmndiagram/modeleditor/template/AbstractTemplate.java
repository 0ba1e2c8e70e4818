package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.geasybpmneditor.bpmndiagram.common.IBPMNElement;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Form template of a BPMN element or of a whole diagram. Each time the form is built, the
 * template registers its mapping policies, so the fields made for this bind come from this
 * template, then lays its label and widget pairs out as rows under its title.
 */
public abstract class AbstractTemplate extends AbstractUITemplate {

	private IBPMNElement bpmnElement;
	private IDiagramView bpmnDiagram;

	public AbstractTemplate(IBPMNElement bpmnElement) {
		this.bpmnElement = bpmnElement;
	}

	public AbstractTemplate(IDiagramView bpmnDiagram) {
		this.bpmnDiagram = bpmnDiagram;
	}

	public IBPMNElement getBpmnElement() {
		return bpmnElement;
	}

	protected abstract List<LabelWidgetPair> getPairs();

	/**
	 * The name in the editor model of the element or diagram; null leaves the form untitled.
	 */
	protected String getTitle() {
		IEditorModel model = bpmnElement != null ? bpmnElement.getEditorModel() : bpmnDiagram.getEditorModel();
		return model == null ? null : model.getName();
	}

	protected void initMappingPolicies() {
	}

	@Override
	public Widget getTemplate() {
		initMappingPolicies();
		FlexTable table = new FlexTable();
		int row = 0;
		String title = getTitle();
		if (title != null) {
			table.setText(row, 0, title);
			table.getFlexCellFormatter().setColSpan(row, 0, 2);
			row++;
		}
		for (LabelWidgetPair pair : getPairs()) {
			table.setText(row, 0, pair.getLabel());
			table.setWidget(row, 1, pair.getWidget());
			row++;
		}
		return table;
	}
}
