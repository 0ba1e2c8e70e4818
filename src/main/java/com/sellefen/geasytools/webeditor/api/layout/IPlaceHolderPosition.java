/*
 * Empty type that serves as the position key for placeholders in a layout.
 */
package com.sellefen.geasytools.webeditor.api.layout;

public interface IPlaceHolderPosition {
}
