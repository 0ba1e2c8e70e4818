/*
 * Contract for a table cell whose content is a GWT widget.
 */
package com.sellefen.geasytools.widgets.core.api.table;

import com.google.gwt.user.client.ui.Widget;

public interface ICell  {
	
	void setWidget (Widget widget);
}
