/*
 * Declares a mutable point whose double x and y coordinates are set independently.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout;

/**
 * Define a point
 *
 */

public interface IPoint {

    double getX();

    double getY();

    void setX(double x);

    void setY(double y);
}
