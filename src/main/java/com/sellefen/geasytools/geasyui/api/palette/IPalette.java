package com.sellefen.geasytools.geasyui.api.palette;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

import java.util.LinkedHashSet;

/**
 * getGroups returns a LinkedHashSet, so iteration follows insertion order and equal groups appear
 * only once.
 */
public interface IPalette {

	/**
	 * Obtain the groups handled by this pallet
	 *
	 * @return groups
	 */
	LinkedHashSet<IPaletteGroup> getGroups();

	/**
	 * Add a group to this palette.
	 *
	 * @param paletteGroup
	 *            group to add
	 */
	void addGroup(IPaletteGroup paletteGroup);

	/**
	 *
	 * @return user interface
	 */
	IUIPanel getUIPanel();

	/**
	 *
	 * @param uiPane
	 *            user interface
	 */
	void setUIPanel(IUIPanel uiPane);

}
