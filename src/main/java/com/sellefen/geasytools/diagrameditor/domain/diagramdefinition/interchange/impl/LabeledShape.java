/*
 * Gives a shape an insertion-ordered set of owned labels, started empty per instance and shared
 * with callers through the ILabeledShape contract.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.ILabel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.ILabeledShape;

import java.util.LinkedHashSet;

public abstract class LabeledShape
extends Shape
implements ILabeledShape {
	
	/**
	 * LinkedHashSet keeps labels in the order first added and ignores a label already present.
	 */
	private LinkedHashSet<ILabel> ownedLabels;
	
	public LabeledShape() {
		this.ownedLabels = new LinkedHashSet<ILabel>();
	}

	@Override
	public LinkedHashSet<ILabel> getOwnedLabels() {
		return this.ownedLabels;
	}
	
	public void setOwnedLabels(LinkedHashSet<ILabel> ownedLabels) {
		// Keeps the caller's set itself, so later changes to that set show through this shape.
		this.ownedLabels = ownedLabels;
	}

}
