package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

import java.io.Serializable;

/**
 * Editor state shared by every BPMN element: its name and documentation. Made with GWT.create, it
 * becomes a model proxy whose setters notify observers and feed the history; getClone and copy
 * carry these two fields.
 */
@SuppressWarnings("serial")
public class CommonEditorModel implements IEditorModel, Serializable {

	private String name;
	private String documentation;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDocumentation() {
		return documentation;
	}

	public void setDocumentation(String documentation) {
		this.documentation = documentation;
	}

	public HasModelManager getClone() {
		CommonEditorModel clone = new CommonEditorModel();
		clone.name = name;
		clone.documentation = documentation;
		return clone;
	}

	/**
	 * Takes the fields over directly, so no setter of a proxy runs.
	 */
	public void copy(Object object) {
		CommonEditorModel model = (CommonEditorModel) object;
		this.name = model.getName();
		this.documentation = model.getDocumentation();
	}
}
