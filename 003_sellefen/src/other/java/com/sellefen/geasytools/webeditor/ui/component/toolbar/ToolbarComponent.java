/*
 * A GWT-Ext toolbar that shows menu buttons grouped by category. Each button getter builds its
 * button only on the first call, with an icon under the module base URL, a group and a tooltip
 * title, and returns that same instance afterwards. addMenuButton records each button under its
 * group in first-seen group order and passes it on to the superclass. addBtns must be called after
 * the buttons are added: it draws each group's buttons followed by a separator.
 */
package com.sellefen.geasytools.webeditor.ui.component.toolbar;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuButtonItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemGroup;
import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.impl.client.component.menu.DefaultMenuItemActionCategories;
import com.sellefen.geasytools.webeditor.impl.client.component.menu.MenuComponent;
import com.sellefen.geasytools.webeditor.ui.component.menu.GWTExtMenuComponentButton;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.Image;
import com.gwtext.client.widgets.Toolbar;
import com.gwtext.client.widgets.ToolbarButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ToolbarComponent extends MenuComponent implements IToolbarComponent {

	private Toolbar toolbar;
	private GWTExtMenuComponentButton deleteBtn,
		validateBtn,copyBtn,cutBtn,
		pasteBtn,exportBtn,importBtn,
		saveBtn,openBtn;
	/**
	 * A LinkedHashMap keeps groups in the order they were first added, so the toolbar sections
	 * appear in that order. Putting a group again does not move it.
	 */
	private LinkedHashMap<IMenuItemGroup, List<IMenuButtonItem>> btnsByCategory;
	
	public ToolbarComponent(){
		super();
		
		btnsByCategory = new LinkedHashMap<IMenuItemGroup, List<IMenuButtonItem>>();
		toolbar = new Toolbar();
		// The Toolbar becomes the widget this component renders as, so every button drawn by
		// addBtns lands in it.
		initWidget(toolbar);
	}
	
	@Override
	public String getId() {
		return this.getElement().getId();
	}
	
	@Override
	public void addMenuButton(IMenuButtonItem button) {
		// A group seen for the first time gets a new list. A null group is a valid key in a
		// LinkedHashMap, so buttons without a group form their own section.
		List<IMenuButtonItem> componentBtns = btnsByCategory.get(button.getGroup());
		if(componentBtns == null){
			componentBtns = new ArrayList<IMenuButtonItem>();
		}
		componentBtns.add(button);
		
		// For a known group this puts the same list back and leaves the group's position
		// unchanged.
		btnsByCategory.put(button.getGroup(), componentBtns);
		
		super.addMenuButton(button);
	}

	@Override
	public IMenuButtonItem getCopyMenuItem() {
		// The button is built only once, so every caller gets the same instance and its group and
		// title settings.
		if(copyBtn == null){
			copyBtn = new GWTExtMenuComponentButton(new Image(
					GWT.getModuleBaseURL()+
					"/images/ico/copy.png"));
			copyBtn.setGroup(DefaultMenuItemActionCategories.EDIT);
			copyBtn.setTitle("Copy");
		}
		
		return copyBtn;
	}

	@Override
	public IMenuButtonItem getCutMenuItem() {
		// Returns null, so callers must check the result before adding it, because addMenuButton
		// reads its group.
		return null;
	}

	@Override
	public IMenuButtonItem getDeleteBtn() {
		if(deleteBtn == null){
			deleteBtn = new GWTExtMenuComponentButton(new Image(
					GWT.getModuleBaseURL()+
					"/images/ico/delete.png"));
			deleteBtn.setGroup(DefaultMenuItemActionCategories.EDIT);
			deleteBtn.setTitle("Delete selected element");
		}
		return deleteBtn;
	}

	@Override
	public IMenuButtonItem getExportMenuItem() {
		if(exportBtn == null){
			exportBtn = new GWTExtMenuComponentButton(new Image(
					GWT.getModuleBaseURL()+
					"/images/ico/export.png"));
			exportBtn.setGroup(DefaultMenuItemActionCategories.FILE);
			exportBtn.setTitle("Export actual project");
		}
		return exportBtn;
	}

	@Override
	public IMenuButtonItem getNewMenuItem() {
		// Returns null, so this toolbar supplies no New button.
		return null;
	}

	@Override
	public IMenuButtonItem getPasteMenuItem() {
		if(pasteBtn == null){
			pasteBtn = new GWTExtMenuComponentButton(new Image(
					GWT.getModuleBaseURL()+
					"/images/ico/paste.png"));
			pasteBtn.setGroup(DefaultMenuItemActionCategories.EDIT);
			pasteBtn.setTitle("Paste");
		}
		return pasteBtn;
	}

	@Override
	public IMenuButtonItem getSaveMenuItem() {
		if(saveBtn == null){
			saveBtn = new GWTExtMenuComponentButton(new Image(
					GWT.getModuleBaseURL()+
					"/images/ico/save.png"));
			saveBtn.setGroup(DefaultMenuItemActionCategories.FILE);
			saveBtn.setTitle("Save actual project");
		}
		return saveBtn;
	}

	@Override
	public IMenuButtonItem getValidateMenuItem() {
		if(validateBtn == null){
			validateBtn = new GWTExtMenuComponentButton(new Image(
					GWT.getModuleBaseURL()+
					"/images/ico/validate.png"));
			validateBtn.setGroup(DefaultMenuItemActionCategories.PROJECT);
			validateBtn.setTitle("Validate actual project");
		}
		return validateBtn;
	}
	
	@Override
	public void addBtns(){
		for (IMenuItemGroup g : btnsByCategory.keySet()) {
			for (IMenuButtonItem b : btnsByCategory.get(g)) {	
				// Every button added must be a ToolbarButton, or this cast throws
				// ClassCastException.
				toolbar.addButton((ToolbarButton)b);
			}
			// A separator follows each group, including the last. For example, FILE holding save
			// and open, then EDIT holding copy, draws save, open, separator, copy, separator.
			toolbar.addSeparator();
		}
	}
	
	@Override
	public IMenuButtonItem getImportMenuItem() {
		if(importBtn == null){
			importBtn = new GWTExtMenuComponentButton(new Image(
					GWT.getModuleBaseURL()+
					"/images/ico/import.png"));
			importBtn.setGroup(DefaultMenuItemActionCategories.FILE);
			importBtn.setTitle("Import a file");
		}
		return importBtn;
	}

	@Override
	public IMenuButtonItem getOpenMenuItem() {
		if(openBtn == null){
			openBtn = new GWTExtMenuComponentButton(new Image(
					GWT.getModuleBaseURL()+
					"/images/ico/open.png"));
			openBtn.setGroup(DefaultMenuItemActionCategories.FILE);
			openBtn.setTitle("Open a project");
		}
		return openBtn;
	}

	
}
