/*
 * Contract for a table built from one header and added rows.
 */
package com.sellefen.geasytools.widgets.core.api.table;

public interface ITable {

	void setHeader (IHeader header);
	
	void addRow (IRow row);
}
