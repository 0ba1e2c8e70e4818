/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.StyleInjector;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.core.Ext;

/**
 * A widget with an id under which Ext.getCmp finds it, and a disabled state.
 */
public class Component extends Composite {

	static {
		StyleInjector.inject(".gx-border{border:1px solid #99bbe8}"
				+ ".gx-header{background:#dfe8f6;color:#15428b;font-weight:bold;padding:4px 6px}"
				+ ".gx-tool{float:right;cursor:pointer;padding:0 4px}"
				+ ".gx-window{background:#fff}"
				+ ".gx-toolbar{background:#eef3fa;padding:2px}"
				+ ".gx-sep{border-left:1px solid #99bbe8;height:16px;margin:0 4px}"
				+ ".gx-disabled{opacity:.5}"
				+ ".gx-menu{background:#fff;border:1px solid #718bb7;padding:2px}"
				+ ".gx-menu-item{padding:3px 20px;cursor:pointer;white-space:nowrap}"
				+ ".gx-menu-item:hover{background:#dfe8f6}"
				+ ".gx-field-label{display:inline-block}"
				+ ".gx-invalid{border:1px solid #c30}");
	}

	private boolean disabled;

	protected Component(Widget root) {
		initWidget(root);
		getElement().setId(DOM.createUniqueId());
		Ext.register(this);
	}

	public String getId() {
		return getElement().getId();
	}

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
		setStyleName("gx-disabled", disabled);
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void disable() {
		setDisabled(true);
	}

	public void enable() {
		setDisabled(false);
	}
}
