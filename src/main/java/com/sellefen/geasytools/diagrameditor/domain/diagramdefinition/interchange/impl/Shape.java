/*
 * Gives a node the bounds it is drawn within: each shape starts with its own new Bounds, which
 * setBounds swaps for the given object and getBounds hands back as is.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.Bounds;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IBounds;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IShape;

/**
 * A node drawn within bounds.
 */
public abstract class Shape extends Node implements IShape {

	private IBounds bounds = new Bounds();

	@Override
	public IBounds getBounds() {
		return bounds;
	}

	public void setBounds(IBounds bounds) {
		this.bounds = bounds;
	}
}
