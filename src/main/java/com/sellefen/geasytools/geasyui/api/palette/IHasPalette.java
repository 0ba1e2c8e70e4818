package com.sellefen.geasytools.geasyui.api.palette;

/**
 * Implemented by elements that expose an IPalette through getPalette.
 */
public interface IHasPalette {

	/**
	 * Obtain the palette associated
	 *
	 * @return palette
	 */
	IPalette getPalette();

}
