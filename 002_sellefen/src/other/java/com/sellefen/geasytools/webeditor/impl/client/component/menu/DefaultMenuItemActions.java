/*
 * Lists built-in menu item actions. Each constant fixes a category and an action type at
 * construction, and getCategory and getType return them unchanged.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionCategory;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionType;

public enum DefaultMenuItemActions implements IMenuItemAction {

	/**
	 * DELETE, COPY and PASTE all use the EDIT category with the SINGLE_ELEMENT_EDIT type. Only
	 * VALIDATE uses PROJECT with VALIDATION.
	 */
	DELETE(DefaultMenuItemActionCategories.EDIT, DefaultMenuItemActionTypes.SINGLE_ELEMENT_EDIT),
	COPY(DefaultMenuItemActionCategories.EDIT, DefaultMenuItemActionTypes.SINGLE_ELEMENT_EDIT),
	PASTE(DefaultMenuItemActionCategories.EDIT, DefaultMenuItemActionTypes.SINGLE_ELEMENT_EDIT),
	VALIDATE(DefaultMenuItemActionCategories.PROJECT, DefaultMenuItemActionTypes.VALIDATION);
	
	
	private IMenuItemActionCategory category;
	private IMenuItemActionType type;
	
	private DefaultMenuItemActions(IMenuItemActionCategory category, IMenuItemActionType t) {
		this.category = category;
		this.type = t;
	}
	
	@Override
	public IMenuItemActionCategory getCategory() {
		return this.category;
	}

	@Override
	public IMenuItemActionType getType() {
		return this.type;
	}

	
}
