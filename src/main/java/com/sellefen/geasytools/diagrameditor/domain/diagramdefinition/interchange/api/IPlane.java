/*
 * Node type for planes, adding no members beyond those of INode.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

public interface IPlane extends INode {

}
