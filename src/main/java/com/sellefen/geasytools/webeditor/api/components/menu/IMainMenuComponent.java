/*
 * Adds to the generic menu component fixed getters for the standard menu items, and one call per
 * top-level menu button to put that button on the bar.
 */
package com.sellefen.geasytools.webeditor.api.components.menu;

/**
 * The editor's menu bar: File, Edit, Project and Help menus and their items.
 */
public interface IMainMenuComponent extends IMenuComponent {

	public IMenuItem getNewItem();

	public IMenuItem getOpenItem();

	public IMenuItem getSaveItem();

	public IMenuItem getImportItem();

	public IMenuItem getExportItem();

	public IMenuItem getDeleteItem();

	public IMenuItem getCopyItem();

	public IMenuItem getPasteItem();

	public IMenuItem getSelectAllItem();

	public IMenuItem getEditProjectItem();

	public IMenuItem getValidateProjectItem();

	public IMenuItem getWelcomeItem();

	/**
	 * Only the File button has a getter, while Edit, Project and Help buttons can only be added.
	 */
	public IMenuButtonItem getFileButton();

	public void addFileButton();

	public void addEditButton();

	public void addProjectButton();

	public void addHelpButton();
}
