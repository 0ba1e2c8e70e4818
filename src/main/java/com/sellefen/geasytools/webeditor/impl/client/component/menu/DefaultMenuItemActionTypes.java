/*
 * The kinds of work an action does: validation, or editing one element or several.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionType;

public enum DefaultMenuItemActionTypes implements IMenuItemActionType {
	VALIDATION, SINGLE_ELEMENT_EDIT, MULTIPLE_ELEMENT_EDIT
}
