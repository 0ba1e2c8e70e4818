/*
 * Four fixed layout positions that can be used wherever an IPlaceHolderPosition is expected.
 */
package com.sellefen.geasytools.webeditor.api.layout;

public enum DefaultPlaceHolderPositions implements IPlaceHolderPosition {
   NORTH, WEST, SOUTH, CENTER;
}
