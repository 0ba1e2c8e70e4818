/*
 * Contract for a palette-equipped panel that displays one diagram. It exposes the factory that
 * produces element views and a way to add views and look them up by id. It also gives
 * diagram-level conformity rules, a syntax model builder, a form template and a settable main
 * model. Handlers registered through addHandler are diagram view handlers, which receive both
 * whole-view and single-element update events. Contextual notifications are placed at x/y
 * positions.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic;

import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramSyntaxModelBuilder;
import com.sellefen.geasytools.diagrameditor.api.validation.IContextualNotification;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.geasyui.api.palette.IHasPalette;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;

import java.util.HashSet;

/**
 * A diagram view represents a {@link IDiagram}.
 * 
 */
public interface IDiagramView extends IUIPanel,IHasPalette {
	
	/**
	 * 
	 * @return the {@link IEditorModel} containing the {@link IDiagram}
	 */
	public IEditorModel getEditorModel();
	
	/**
	 * 
	 * @return the represented {@link IDiagram}
	 */
	public IDiagram getDiagram();
	
	/**
	 * Factory used to produce the element views this diagram holds.
	 */
	public IDiagramElementGraphicFactory getElementFactory();
	
	/**
	 * Adds an element view to this diagram; getUIElementById takes a view's id to retrieve it.
	 */
	public void addUIElement(IDiagramElementView newElement);
	
	public IDiagramElementView getUIElementById(String id);
	
	/**
	 * Conformity rules for the diagram as a whole, separate from the rules each element view
	 * carries.
	 */
	public HashSet<IDiagramViewConformityRule> getConformityRules();
	
	public IDiagramSyntaxModelBuilder getSyntaxModelBuilder();
	
	public void addHandler(IDiagramViewHandler handler);

	public AbstractUITemplate getFormTemplate();

	public IMainModelElement getMainModel();
	public void setMainModel(IMainModelElement model);

	/**
	 * x and y give the position in the view where the notification is placed.
	 */
	public void setContextualNotification(int x, int y, IContextualNotification notification);
	public HashSet<IContextualNotification> getContextualNotifications();
}
