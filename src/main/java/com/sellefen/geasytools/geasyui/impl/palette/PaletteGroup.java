package com.sellefen.geasytools.geasyui.impl.palette;

import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.palette.IPaletteGroup;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.DisclosurePanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.LinkedHashSet;

/**
 * The Class PaletteGroup.
 */
public class PaletteGroup extends Composite implements IPaletteGroup {

	/** The name. */
	private String name;
	
	/** The elements. */
	private LinkedHashSet<IHasDragProxy> elements;
	
	/** The parent. */
	private IPaletteGroup parent;

	/** The main panel. */
	private DisclosurePanel mainPanel;

	/** The vp. */
	private VerticalPanel vp;
	

	/**
	 * Instantiates a new palette group.
	 *
	 * @param name the name
	 */
	public PaletteGroup(String name) {
		this.name = name;
		this.elements = new LinkedHashSet<IHasDragProxy>();
		this.vp = new VerticalPanel();
		// The group name doubles as the disclosure header, and the panel starts open so elements
		// are visible at once.
		this.mainPanel = new DisclosurePanel(name);
		this.mainPanel.setOpen(true);
		this.mainPanel.setContent(vp);
		
		initWidget(this.mainPanel);
        setStyleName("ui-palette-group");
	}
	
	public void addElement(IHasDragProxy dragProxy) {
		this.elements.add(dragProxy);
		// The cast means each element must also be a Widget.
		this.vp.add((Widget) dragProxy);
	}

	public LinkedHashSet<IHasDragProxy> getElements() {
		return this.elements;
	}

	
	public String getName() {
		return this.name;
	}
	
	/**
	 * This is null until setParentGroup is called, as for a group added directly to a palette.
	 */
	public IPaletteGroup getParentGroup() {
		return this.parent;
	}

	/**
	 * Adds the given group inside this one and makes this group its parent.
	 *
	 * @param group the child group
	 */
	public void addParentGroup(IPaletteGroup group) {
		// The child group is only displayed here; it is not recorded in elements, so iterating
		// getElements does not reach it.
		this.vp.add((Widget) group);
		group.setParentGroup(this);
	}

	public void setParentGroup(IPaletteGroup group) {
		this.parent = group;
	}

	

	
}
