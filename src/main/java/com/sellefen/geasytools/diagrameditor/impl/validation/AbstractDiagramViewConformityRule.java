package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;

/**
* Base class for diagram-specific conformity rules.
*/
public abstract class AbstractDiagramViewConformityRule implements IDiagramViewConformityRule {
	
	private IDiagramView diagramView;
	
	/**
	 * The view is fixed here; getNonConformDiagramView always returns this same argument, null
	 * included.
	 */
	public AbstractDiagramViewConformityRule (IDiagramView diagramView) {
		this.diagramView = diagramView;
	}
	
	/**
	 * Access to the diagram elements being edited to certify they conform
	 * to your rule.
	 * @return The DiagramView definition the object being validated.
	 */
	@Override
	public  IDiagramView getNonConformDiagramView () {
		return diagramView;
	}
}
