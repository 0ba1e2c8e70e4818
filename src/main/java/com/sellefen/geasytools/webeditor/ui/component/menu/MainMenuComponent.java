/*
 * Builds the editor's main menu bar on a GWT-Ext toolbar, which becomes this component's widget.
 * The File button and every menu item are created on the first call to their getter and cached.
 * Code that sets click handlers on them and the add...Button methods therefore share the same
 * objects. Each add...Button method builds a GWTExtMenu from those items and passes the button
 * through addMenuButton. addMenuButton puts the button on the toolbar and also registers it with
 * the parent MenuComponent. When the widget loads, a ComponentLoadedEvent is fired.
 */
package com.sellefen.geasytools.webeditor.ui.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMainMenuComponent;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuButtonItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.impl.client.component.events.ComponentLoadedEvent;
import com.sellefen.geasytools.webeditor.impl.client.component.menu.MenuComponent;
import com.gwtext.client.widgets.Toolbar;

public class MainMenuComponent extends MenuComponent implements IMainMenuComponent {

	private Toolbar toolbar = new Toolbar();
	
	/**
	 * Each field below stays null until its getter first runs, so read them through the getters.
	 */
	private IMenuButtonItem fileButton;
	private IMenuItem newItem;
	private IMenuItem openItem;
	private IMenuItem saveItem;
	private IMenuItem importItem;
	private IMenuItem exportItem;
	private IMenuItem deleteItem;
	private IMenuItem copyItem;
	private IMenuItem pasteItem;
	private IMenuItem selectAllItem;
	private IMenuItem editProjectItem;
	private IMenuItem validateProjectItem;
	private IMenuItem welcomeItem;
	
	
	public MainMenuComponent() {
		// The toolbar field already exists here, because field initializers run before the
		// constructor body.
		initWidget(toolbar);		
	}
	
	public String getId() {
		return this.getElement().getId();
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		// The load event is fired only after the parent's onLoad has run.
		fireEvent(new ComponentLoadedEvent());
	}

	public void addMenuButton(IMenuButtonItem button) {
		// A toolkit button is placed on the toolbar as it is. Any other button is rebuilt carrying
		// only the text and its menu, and the parent receives that copy.
		GWTExtMenuComponentButton mcb;
		if (button instanceof GWTExtMenuComponentButton) {
			mcb = (GWTExtMenuComponentButton) button;
		} else {
			mcb = new  GWTExtMenuComponentButton();
			mcb.setText(button.getText());
			mcb.setMenu(button.getMenu());
		}
		toolbar.addButton(mcb);
		super.addMenuButton(mcb);
	}

	public IMenuItem getExportItem() {
		// Repeated calls return the same item, so a click handler set on it before addFileButton
		// stays on the item that goes into the File menu.
		if (exportItem == null) {
			exportItem = new GWTExtMenuItem("Export");
		}
		return exportItem;
	}

	public IMenuButtonItem getFileButton() {
		if (fileButton == null) {
			fileButton = new GWTExtMenuComponentButton("File");
		}
		return fileButton;
	}

	public IMenuItem getImportItem() {
		if (importItem == null) {
			importItem = new GWTExtMenuItem("Import");
		}
		return importItem;
	}

	public IMenuItem getNewItem() {
		if (newItem == null) {
			newItem = new GWTExtMenuItem("New");
			// One item per project type goes here as the plugins are registered.
			newItem.setSubMenu(new GWTExtMenu());
		}
		return newItem;
	}

	public IMenuItem getOpenItem() {
		if (openItem == null) {
			openItem = new GWTExtMenuItem("Open");
		}
		return openItem;
	}

	public IMenuItem getSaveItem() {
		if (saveItem == null) {
			saveItem = new GWTExtMenuItem("Save");
		}
		return saveItem;
	}
	
	public void addFileButton() {
		GWTExtMenu menu = new GWTExtMenu();
		menu.addMenuItem(getNewItem());
		menu.addMenuItem(getOpenItem());
		menu.addMenuItem(getSaveItem());
		menu.addMenuItem(getImportItem());
		menu.addMenuItem(getExportItem());
		// getFileButton runs here before fileButton is read on the next line, so the field is not
		// null when it is passed to addMenuButton.
		getFileButton().setMenu(menu);

		addMenuButton(fileButton);

	}
	

	public IMenuItem getDeleteItem() {
		if (deleteItem == null) {
			deleteItem = new GWTExtMenuItem("Delete");
		}
		return deleteItem;
	}

	public IMenuItem getCopyItem() {
		if (copyItem == null) {
			copyItem = new GWTExtMenuItem("Copy");
		}
		return copyItem;
	}

	public IMenuItem getPasteItem() {
		if (pasteItem == null) {
			pasteItem = new GWTExtMenuItem("Paste");
		}
		return pasteItem;
	}

	public IMenuItem getSelectAllItem() {
		if (selectAllItem == null) {
			selectAllItem = new GWTExtMenuItem("Select all");
		}
		return selectAllItem;
	}

	public IMenuItem getEditProjectItem() {
		if (editProjectItem == null) {
			editProjectItem = new GWTExtMenuItem("Edit project");
		}
		return editProjectItem;
	}

	public IMenuItem getValidateProjectItem() {
		if (validateProjectItem == null) {
			validateProjectItem = new GWTExtMenuItem("Validate");
		}
		return validateProjectItem;
	}

	public IMenuItem getWelcomeItem() {
		if (welcomeItem == null) {
			welcomeItem = new GWTExtMenuItem("Welcome");
		}
		return welcomeItem;
	}

	public void addEditButton() {
		addButton("Edit", getCopyItem(), getPasteItem(), getDeleteItem(), getSelectAllItem());
	}

	public void addProjectButton() {
		// No Edit project item: editing a project's configuration is not joined (see the README).
		addButton("Project", getValidateProjectItem());
	}

	public void addHelpButton() {
		addButton("Help", getWelcomeItem());
	}

	/**
	 * Each call makes a new button and a new menu, while the items are the shared cached ones; for
	 * example, addHelpButton gives a "Help" button whose menu holds the single cached Welcome
	 * item.
	 */
	private void addButton(String text, IMenuItem... items) {
		GWTExtMenu menu = new GWTExtMenu();
		for (IMenuItem item : items) {
			menu.addMenuItem(item);
		}
		GWTExtMenuComponentButton button = new GWTExtMenuComponentButton(text);
		// setMenu copies these items into its own new GWTExtMenu, so the local menu built above is
		// not the object the button ends up holding.
		button.setMenu((IMenu) menu);
		addMenuButton(button);
	}
}
