package com.sellefen.geasytools.geasyui.api.uipanel;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;

/**
 * Object used by the rubberband selection to select stuff into the graph.
 * UIPanel associated. Selection marker has no idea about his size. Managed by
 * the selector.
 *
 *
 */
public interface ISelectionMarker extends IDraggableElement {

}
