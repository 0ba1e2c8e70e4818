/*
 * Adds editor view and main model references to the canvas connector, plus a lazily built set of
 * graphic states that callers share.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.connectors;

import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectorElement;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorView;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

import java.util.HashSet;

/**
 * A flow connector whose label shows its editor model's name.
 */
public abstract class ConnectorFlow extends ConnectorElement {

	/**
	 * Stays null until setEditorView is called; the setter accepts null and performs no checks.
	 */
	private IEditorView editorView;

	private IMainModelElement mainModel;

	private HashSet<IDiagramElementGraphicState> states;

	/**
	 * Delegates to the ConnectorElement constructor, whose casts require the panel to be a
	 * DescriptiveProcessPanel.
	 */
	public ConnectorFlow(IUIPanel uipanel, String id) {
		super(uipanel, id);
	}

	public HashSet<IDiagramElementGraphicState> getStates() {
		// The set is built on the first call and holds one NameState, which needs a
		// ConnectorCommonStates instance because it is an inner class; later calls return that
		// same set, so changes persist.
		if (states == null) {
			states = new HashSet<IDiagramElementGraphicState>();
			states.add(new ConnectorCommonStates().new NameState());
		}
		return states;
	}

	public IEditorView getEditorView() {
		return editorView;
	}

	public void setEditorView(IEditorView editorView) {
		this.editorView = editorView;
	}

	public IMainModelElement getMainModel() {
		return mainModel;
	}

	public void setMainModel(IMainModelElement mainModel) {
		this.mainModel = mainModel;
	}
}
