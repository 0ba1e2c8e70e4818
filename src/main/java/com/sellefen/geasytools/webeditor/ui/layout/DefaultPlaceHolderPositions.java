/*
 * Names the four placeholder slots of the layout: north, west, south and center.
 */
package com.sellefen.geasytools.webeditor.ui.layout;

import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolderPosition;

public enum DefaultPlaceHolderPositions implements IPlaceHolderPosition {

	NORTH,
	WEST,
	SOUTH,
	CENTER;
}
