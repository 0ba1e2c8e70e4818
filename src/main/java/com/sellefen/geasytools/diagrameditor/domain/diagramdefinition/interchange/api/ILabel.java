/*
 * Label node that exposes its layout bounds, read-only through this contract.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IBounds;

public interface ILabel extends INode {

	public IBounds getBounds();

}
