package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout;

/**
 * find out the offset alignment, the alignment will be uniform on both x and y
 * axis
 * 
 */
public enum AlignmentKind {
	/**
	 * start position, x = 0, y = 0
	 */
	Start,

	/**
	 * end position x = 1, y = 1
	 */
	End,

	/**
	 * center position x = 1/2, y = 1/2
	 */
	Center
}
