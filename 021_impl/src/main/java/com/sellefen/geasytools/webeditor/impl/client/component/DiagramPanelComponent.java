package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.IDiagramPanelComponent;

/**
 * Adds no members and only ties the panel base to the diagram-panel contract.
 */
public abstract class DiagramPanelComponent  extends PanelComponent implements IDiagramPanelComponent{

}
