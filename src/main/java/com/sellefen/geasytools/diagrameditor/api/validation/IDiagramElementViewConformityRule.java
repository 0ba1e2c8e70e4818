/*
 * Conformity rule that checks a single diagram element view and reports the element found
 * non-conforming.
 */
package com.sellefen.geasytools.diagrameditor.api.validation;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;

public interface IDiagramElementViewConformityRule extends IConformityRule{
	IDiagramElementView getNonConformElement();
	boolean isConform(IDiagramElementView dev);
}
