/*
 * Node contract for shapes, adding only read access to their layout bounds.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IBounds;

public interface IShape extends INode {

	public IBounds getBounds();

}
