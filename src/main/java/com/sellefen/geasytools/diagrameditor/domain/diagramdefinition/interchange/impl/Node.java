/*
 * Abstract base for node diagram elements, adding nothing to DiagramElement beyond the INode type.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.INode;

public abstract class Node extends DiagramElement implements INode {

}
