/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.core;

import com.gwtext.client.widgets.Component;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds components by id. Every component registers itself when it is created.
 */
public class Ext {

	private static final Map<String, Component> COMPONENTS = new HashMap<String, Component>();

	public static Component getCmp(String id) {
		return COMPONENTS.get(id);
	}

	public static void register(Component component) {
		COMPONENTS.put(component.getId(), component);
	}
}
