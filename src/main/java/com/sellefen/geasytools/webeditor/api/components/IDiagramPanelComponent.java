package com.sellefen.geasytools.webeditor.api.components;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;

/**
 * A content panel that shows a diagram.
 */
public interface IDiagramPanelComponent extends IContentPanelComponent {

	public IDiagramView getDiagramView();
}
