/*
 * A widget whose DOM root is an HTML table element made in the constructor; HasHandlers is met by
 * the fireEvent it inherits from Widget.
 */
package com.sellefen.geasytools.widgets.core.impl.table;

import com.sellefen.geasytools.widgets.core.api.table.IHeader;
import com.sellefen.geasytools.widgets.core.api.table.IRow;
import com.sellefen.geasytools.widgets.core.api.table.ITable;
import com.google.gwt.event.shared.HasHandlers;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.ui.Widget;

public class Table extends Widget implements ITable, HasHandlers {
	
	private Element tableElement;

	// _________________________ CONSTRUCTORS

	public Table () {
		
		super ();
		
		tableElement = DOM.createTable();
		
		// Makes the table the root element; a GWT widget needs this before it is used.
		setElement(tableElement);
	}

	// _________________________ METHODS

	@Override
	public void setHeader (IHeader header) {
		
		
	}

	@Override
	public void addRow (IRow row) {
		
		
	}
}
