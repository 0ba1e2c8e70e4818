/*
 * Toolbar menu component. addBtns populates it, and separate getters return the button items for
 * new, save, export, cut, copy, paste, delete and validate.
 */
package com.sellefen.geasytools.webeditor.api.components.toolbar;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuButtonItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuComponent;

public interface IToolbarComponent extends IMenuComponent {

	public void addBtns();

	public IMenuButtonItem getNewMenuItem();

	public IMenuButtonItem getSaveMenuItem();

	public IMenuButtonItem getExportMenuItem();

	public IMenuButtonItem getCutMenuItem();

	public IMenuButtonItem getCopyMenuItem();

	public IMenuButtonItem getPasteMenuItem();

	public IMenuButtonItem getDeleteBtn();

	public IMenuButtonItem getValidateMenuItem();

}
