/*
 * Base contract for these widgets; it only requires IsWidget.
 */
package com.sellefen.geasytools.widgets.core.api.widget;

import com.google.gwt.user.client.ui.IsWidget;

public interface IWidget extends IsWidget {
	 
	 
}
