/*
 * Declares a two-dimensional point whose X and Y coordinates are read as doubles.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout;

public interface IPoint {
    public double getX();

    public double getY();
}
