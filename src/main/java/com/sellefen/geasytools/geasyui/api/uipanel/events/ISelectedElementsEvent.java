/*
 * Holds a panel's newly selected elements in a map keyed by string.
 */
package com.sellefen.geasytools.geasyui.api.uipanel.events;

import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;

import java.util.HashMap;

public interface ISelectedElementsEvent {
	HashMap<String, ISelectable> getSelectedElements();
}
