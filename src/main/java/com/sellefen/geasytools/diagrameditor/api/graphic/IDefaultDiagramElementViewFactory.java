/*
 * Marker subtype of the diagram element view factory that adds no methods.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic;

public interface IDefaultDiagramElementViewFactory extends
		IDiagramElementViewFactory {

}
