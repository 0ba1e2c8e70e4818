/*
 * Adapts a GWT-Ext menu item to the editor's IMenuItem interface. The text constructor registers a
 * click listener that looks up the stored IMenuItemClickHandler on each click, so the handler can
 * be set or replaced after the item is built. Sub-menus are rebuilt as a GWTExtMenu from another
 * IMenu's items and attached as the widget's menu. The action and the group are plain stored
 * values.
 */
package com.sellefen.geasytools.webeditor.ui.component.menu;

import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;
import com.sellefen.geasytools.webeditor.api.components.events.IMenuItemHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemGroup;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.menu.BaseItem;
import com.gwtext.client.widgets.menu.MenuItem;
import com.gwtext.client.widgets.menu.event.BaseItemListenerAdapter;

/**
 * Menu Item for EasyTOOLS application uSing GWTEXT widget implementation. 
 */
@SuppressWarnings("serial")
public class GWTExtMenuItem extends MenuItem implements IMenuItem {

    /**
     * Holds the GWT-Ext copy built by setSubMenu, not the IMenu passed in; it stays null until
     * setSubMenu is first called.
     */
    private GWTExtMenu subMenu;
    private IMenuItemClickHandler clickHandler;
    
    private IMenuItemAction action;
    private IMenuItemGroup group;

    public GWTExtMenuItem() {
        super();
    }
    
    /**
     * Only this constructor wires clicks, so items built with the no-arg constructor never reach a
     * click handler. Clicks made before a handler is set are ignored.
     */
    public GWTExtMenuItem(String text) {
    	this();
    	 this.setText(text);
         this.addListener(new BaseItemListenerAdapter() {
             @Override
             public void onClick(BaseItem item, EventObject e) {
                 // The handler is read at click time rather than captured at construction, so a
                 // later setClickHandler takes effect on the next click.
                 IMenuItemClickHandler handler = GWTExtMenuItem.this.getClickHandler();
                 if (handler != null) {
                     handler.onClick();
                 }
             }
         });
    }

    @Override
    public void addHandler(IMenuItemHandler handler) {
        // Nothing to do

    }

    @Override
    public IMenuItemClickHandler getClickHandler() {
        return clickHandler;
    }

    @Override
    public IQualifiedName getQualifiedName() {
        // FIXME: nothing to do
        return null;
    }

    @Override
    public void setClickHandler(IMenuItemClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void setQualifiedName(IQualifiedName qname) {
        // FIXME: nothing to do        
    }

	@Override
	public void setSubMenu(IMenu menu) {
		// Each call builds a fresh sub-menu, so items from an earlier call are dropped rather than
		// merged.
		this.subMenu = new GWTExtMenu();
		// A null menu still leaves an empty sub-menu attached.
		if (menu!=null) {
			for (IMenuItem m: menu.getMenuItems()) {
				subMenu.addMenuItem(m);
			}
		}
		// Attaching through GWT-Ext's setMenu is what makes the sub-menu appear under this item.
		this.setMenu(this.subMenu);
	
	}

	@Override
	public IMenu getSubMenu() {
		return this.subMenu;
	}

	@Override
	public IMenuItemAction getAction() {
		return action;
	}

	@Override
	public IMenuItemGroup getGroup() {
		return group;
	}

	@Override
	public void setAction(IMenuItemAction action) {
		this.action = action;
		
	}

	@Override
	public void setGroup(IMenuItemGroup group) {
		this.group = group;
	}
	
	
}
