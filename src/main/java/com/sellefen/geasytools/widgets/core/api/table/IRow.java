/*
 * Contract for a table row that is filled by adding cells.
 */
package com.sellefen.geasytools.widgets.core.api.table;

public interface IRow {

	void addCell (ICell cell);
	
}
