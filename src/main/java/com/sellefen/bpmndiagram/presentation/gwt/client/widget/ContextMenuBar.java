/*
 * Mirrors the MenuBar constructors and exposes the protected getItems through the package-private
 * items(), so other classes in this widget package can read a menu's items.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.widget;

import com.google.gwt.user.client.ui.MenuBar;
import com.google.gwt.user.client.ui.MenuItem;

import java.util.List;

public class ContextMenuBar extends MenuBar {

    public ContextMenuBar() {
        super();
    }

    public ContextMenuBar(boolean vertical, MenuBar.Resources resources) {
        super(vertical, resources);
    }

    public ContextMenuBar(boolean vertical) {
        super(vertical);
    }

    public ContextMenuBar(MenuBar.Resources resources) {
        super(resources);
    }

    List<MenuItem> items() {
        return getItems();
    }

}
