/*
 * Base for view conformity rules: it stores the diagram view passed to the constructor and returns
 * it as the non-conforming view. Subclasses supply the rest of the rule contract.
 */
package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;

public abstract class AbstractDiagramViewConformityRule implements
		IDiagramViewConformityRule {

	private IDiagramView diagramView;
	
	public AbstractDiagramViewConformityRule(IDiagramView diagramView) {
		this.diagramView = diagramView;
	}
	
	@Override
	public IDiagramView getNonConformDiagramView() {
		return diagramView;
	}

}
