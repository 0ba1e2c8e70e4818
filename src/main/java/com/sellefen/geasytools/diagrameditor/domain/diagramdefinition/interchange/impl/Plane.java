/*
 * Abstract base for plane nodes, joining Node with the IPlane type and adding no members.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IPlane;

public abstract class Plane extends Node implements IPlane {

}
