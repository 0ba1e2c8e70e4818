/*
 * Marker interface joining the UI element and diagram view contracts, adding no members.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;

public interface IBPMNElement extends IUIElement,IDiagramElementView
{

}
