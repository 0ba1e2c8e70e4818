package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

/**
 * 
 * Common super interface of node-like diagram elements such as shapes, planes
 * and labels.
 * 
 */
public interface INode extends IDiagramElement {

}
