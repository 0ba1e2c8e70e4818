/*
 * Conformity rule that checks a whole diagram view and reports the view found non-conforming.
 */
package com.sellefen.geasytools.diagrameditor.api.validation;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;

public interface IDiagramViewConformityRule extends IConformityRule{
	IDiagramView getNonConformDiagramView();
	boolean isConform(IDiagramView dv);
}
