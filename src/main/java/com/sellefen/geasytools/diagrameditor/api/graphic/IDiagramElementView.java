/*
 * Contract for the view of one diagram element. It links that element to its interchange model
 * element, its editor model and its main model. It also exposes what a diagram uses around the
 * element: graphic states, a syntax model binder, conformity rules and a form template. Only the
 * editor view and the form template have setters.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorView;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.geasyui.api.core.IHasBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;

import java.util.HashSet;

/**
 * A {@link IDiagramElementView} symbolise what {@link IDiagramElement} can
 * be used in a {@link IDiagramView}.
 */
public interface IDiagramElementView extends IUIElement, IHasBoundsUpdateHandler {
	
	/**
	 * Editor model that holds the element this view shows.
	 */
	public IEditorModel getEditorModel();
	
	/**
	 * Interchange model element drawn by this view.
	 */
	public IDiagramElement getDiagramElement();
	
	/**
	 * Graphic states that can restyle this view; each one pairs a condition with a change to
	 * apply.
	 */
	public HashSet<IDiagramElementGraphicState> getStates();
	
	/**
	 * Binder that connects this view to the syntax model.
	 */
	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder();
	
	/**
	 * Editor view that hosts this element; it is assigned from outside through setEditorView.
	 */
	public IEditorView getEditorView();
	public void setEditorView(IEditorView editor);
	
	/**
	 * Conformity rules that apply at the level of this element, as opposed to the rules of the
	 * whole diagram.
	 */
	public HashSet<IDiagramElementViewConformityRule> getConformityRules();
	
	/**
	 * Form template for this element, which can be replaced through setFormTemplate.
	 */
	public AbstractUITemplate getFormTemplate();
	public void setFormTemplate(AbstractUITemplate template);

	/**
	 * Main model element this view is tied to.
	 */
	public IMainModelElement getMainModel();
}
