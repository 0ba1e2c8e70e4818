package com.sellefen.geasytools.geasysvg.ext.api;

import com.sellefen.geasytools.geasysvg.core.api.ISVGDocument;

/**
 * Document that can also create linear paths starting at a given position.
 */
public interface ISVGDocumentExt extends ISVGDocument {
	
	/**
	 * Creates a new linear path.
	 * @param startX
	 * @param startY
	 * @return a linear path
	 */
	ILinearPath createLinearPath(float startX, float startY);
}
