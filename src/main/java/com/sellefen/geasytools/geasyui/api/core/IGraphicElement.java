/*
 * Declares the visibility, stacking order and redraw calls shared by drawn elements.
 */
package com.sellefen.geasytools.geasyui.api.core;

public interface IGraphicElement {

	void hide();
	void show();
	void toFront();
	void toBack();
	void refresh();
}
