package com.sellefen.geasytools.geasyui.api.palette;

import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;

import java.util.LinkedHashSet;

/**
 *
 * Define a group of elements in a palette
 *
 */
public interface IPaletteGroup {

	/**
	 *
	 * @return name
	 */
	String getName();

	/**
	 *
	 * @return parent group
	 */
	IPaletteGroup getParentGroup();

	/**
	 *
	 * @param paletteGroup
	 *            given parent group
	 */
	void addParentGroup(IPaletteGroup paletteGroup);

	/**
	 *
	 * @param hasDragProxy
	 *            element to add
	 */
	void addElement(IHasDragProxy hasDragProxy);

	/**
	 *
	 * @return elements ordered
	 */
	LinkedHashSet<IHasDragProxy> getElements();

	/**
	 *
	 * @param paletteGroup
	 *            extending group
	 */
	void setParentGroup(IPaletteGroup paletteGroup);

}
