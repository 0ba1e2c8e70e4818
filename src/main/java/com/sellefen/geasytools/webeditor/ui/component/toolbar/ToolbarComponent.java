/*
 * Collects the editor's toolbar buttons by group, then lays them out on a GWT-Ext toolbar in one
 * pass. addMenuButton only records a button under its group and registers it with the parent
 * MenuComponent. Nothing reaches the toolbar until addBtns runs, which writes each group's buttons
 * in the order they arrived, followed by a separator. The Delete and Validate buttons are created
 * on first request and cached.
 */
package com.sellefen.geasytools.webeditor.ui.component.toolbar;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuButtonItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemGroup;
import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.impl.client.component.menu.MenuComponent;
import com.sellefen.geasytools.webeditor.ui.component.menu.GWTExtMenuComponentButton;
import com.gwtext.client.widgets.Toolbar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ToolbarComponent extends MenuComponent implements IToolbarComponent {

	private Toolbar toolbar = new Toolbar();

	private IMenuButtonItem deleteBtn;
	private IMenuButtonItem validateBtn;

	/**
	 * LinkedHashMap keeps groups in the order their first button arrived, which is the order
	 * addBtns lays them out. A null group is an allowed key, so buttons with no group form their
	 * own run.
	 */
	private LinkedHashMap<IMenuItemGroup, List<IMenuButtonItem>> btnsByCategory = new LinkedHashMap<IMenuItemGroup, List<IMenuButtonItem>>();

	public ToolbarComponent() {
		initWidget(toolbar);
	}

	public String getId() {
		return this.getElement().getId();
	}

	public void addMenuButton(IMenuButtonItem button) {
		List<IMenuButtonItem> componentBtns = btnsByCategory.get(button.getGroup());
		if (componentBtns == null) {
			componentBtns = new ArrayList<IMenuButtonItem>();
		}		
		// The put below stores a list that was just created. For a group already present, it
		// replaces the list with itself and keeps the group's original position.
		componentBtns.add(button);
		btnsByCategory.put(button.getGroup(), componentBtns);
		super.addMenuButton(button);
	}

	public IMenuButtonItem getCopyMenuItem() {
		return null;
	}



	public IMenuButtonItem getCutMenuItem() {
		return null;
	}



	public IMenuButtonItem getDeleteBtn() {
		if (deleteBtn == null) {
			deleteBtn = new GWTExtMenuComponentButton("Delete");
		}
		return deleteBtn;
	}



	public IMenuButtonItem getExportMenuItem() {
		return null;
	}



	public IMenuButtonItem getNewMenuItem() {
		return null;
	}



	public IMenuButtonItem getPasteMenuItem() {
		return null;
	}



	public IMenuButtonItem getSaveMenuItem() {
		return null;
	}



	public IMenuButtonItem getValidateMenuItem() {
		if (validateBtn == null) {
			validateBtn = new GWTExtMenuComponentButton("Validate");
		}
		return validateBtn;
	}
	
	/**
	 * Puts the buttons on the bar, so that enabling a button shows on screen. It should run once
	 * after all addMenuButton calls.
	 */
	public void addBtns() {
		// With group A holding buttons A1 and A2, and group B holding B1, the bar reads A1 A2 | B1
		// |, so a separator follows every group, including the last.
		for (IMenuItemGroup g : btnsByCategory.keySet()) {
			for (IMenuButtonItem b : btnsByCategory.get(g)) {
				// The cast needs every recorded button to be a GWTExtMenuComponentButton; any
				// other IMenuButtonItem throws ClassCastException here.
				toolbar.addButton((GWTExtMenuComponentButton) b);			}
			toolbar.addSeparator();
		}
	}

}
