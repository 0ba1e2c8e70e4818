/*
 * Exposes the GWT-Ext panel as an IPanel without adding any behaviour.
 */
package com.sellefen.geasytools.gwtextwidgets.panel;

import com.sellefen.geasytools.widgets.core.api.panel.IPanel;

public class Panel extends com.gwtext.client.widgets.Panel implements IPanel {
	
	public Panel() {
	}
}
