/*
 * Built-in menu actions. Each constant pairs a category from DefaultMenuItemActionCategories with
 * a kind from DefaultMenuItemActionTypes, and both are fixed when the enum is built. The getters
 * let menu code sort actions by category and by kind without knowing the constants.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionCategory;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionType;

public enum DefaultMenuItemActions implements IMenuItemAction {
	
	/**
	 * DELETE, COPY and PASTE are EDIT single-element actions. VALIDATE is a PROJECT validation
	 * action.
	 */
	DELETE(
			DefaultMenuItemActionCategories.EDIT, 
			DefaultMenuItemActionTypes.SINGLE_ELEMENT_EDIT
	),
	COPY(
			DefaultMenuItemActionCategories.EDIT, 
			DefaultMenuItemActionTypes.SINGLE_ELEMENT_EDIT
	),
	PASTE(
			DefaultMenuItemActionCategories.EDIT, 
			DefaultMenuItemActionTypes.SINGLE_ELEMENT_EDIT
	),
	VALIDATE(
			DefaultMenuItemActionCategories.PROJECT,
			DefaultMenuItemActionTypes.VALIDATION
	);
		
	private IMenuItemActionCategory category;
	private IMenuItemActionType type;
	
	private DefaultMenuItemActions(
			IMenuItemActionCategory category,
			IMenuItemActionType actionType
	) {
		this.category = category;
		this.type = actionType;
	}

	
	public IMenuItemActionCategory getCategory() {
		return category;
	}

	@Override
	public IMenuItemActionType getType() {
		return type;
	}

}
