/*
 * Names the default layout place holder position, usable as a key for AbstractLayout's place
 * holder map.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolderPosition;

public enum DefaultPlaceHoldersPositions implements IPlaceHolderPosition {
	CONTENT
}
