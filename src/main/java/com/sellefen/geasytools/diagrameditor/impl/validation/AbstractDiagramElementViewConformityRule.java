package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;

/**
 * Base class for the conformity rules of one diagram element view.
 */
public abstract class AbstractDiagramElementViewConformityRule implements IDiagramElementViewConformityRule {

	private IDiagramElementView diagramElementView;

	public AbstractDiagramElementViewConformityRule(IDiagramElementView diagramElementView) {
		this.diagramElementView = diagramElementView;
	}

	/**
	 * The element the rule was made for.
	 */
	public IDiagramElementView getNonConformElement() {
		return diagramElementView;
	}
}
