package com.sellefen.geasytools.geasyui.impl.palette;

import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.palette.IPalette;
import com.sellefen.geasytools.geasyui.api.palette.IPaletteGroup;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.util.LinkedHashSet;

/**
 * The Class Palette.
 */
public class Palette extends Composite implements IPalette {

	/** The main panel. */
	private AbsolutePanel mainPanel;
	
	/** The groups. */
	private LinkedHashSet<IPaletteGroup> groups;
	
	/** The panel. */
	private IUIPanel panel;
	

	/**
	 * Instantiates a new palette for a given UI panel.
	 *
	 * @param panel the panel
	 */
	public Palette(IUIPanel panel) {
		this.panel = panel;
		this.mainPanel = new AbsolutePanel();
		this.groups = new LinkedHashSet<IPaletteGroup>();
		initWidget(this.mainPanel);
        setStyleName("ui-palette");
	}
	
	public  void addGroup(IPaletteGroup group) {
		// The cast means each group must also be a Widget; if it is not, the cast fails before the
		// group is recorded in groups.
		this.mainPanel.add((Widget) group);
		this.groups.add(group);
	}	
	
	/**
	 * This returns the live set, so changes to it alter what setUIPanel iterates but not which
	 * widgets are displayed.
	 */
	public LinkedHashSet<IPaletteGroup> getGroups() {
		return this.groups;
	}

	public IUIPanel getUIPanel() {
		return panel;
	}

	/**
	 * Sets the UI panel and propagates it to every element of every group.
	 *
	 * @param panel the panel
	 */
	public void setUIPanel(IUIPanel panel) {
		this.panel= panel;
		
		// Only elements already present in groups added here are updated; elements added later
		// keep their own panel.
		for (IPaletteGroup g : groups) {
			for (IHasDragProxy p : g.getElements()) {
				p.setUIPanel(panel);
			}
		}
	}


}
