/*
 * Holds one menu entry: label, qualified name, click handler, action, group, optional submenu and
 * an enabled flag. Each item owns a HandlerManager that uses the item as the event source.
 * Handlers added through addHandler receive click, add-item and update events fired on this item.
 * Among the setters only setText fires an event, an UpdateMenuItemEvent; the others just store
 * their value.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.menu;

import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;
import com.sellefen.geasytools.webeditor.api.components.events.IMenuItemHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemGroup;
import com.sellefen.geasytools.webeditor.impl.client.component.events.AddMenuItemEvent;
import com.sellefen.geasytools.webeditor.impl.client.component.events.ClickEvent;
import com.sellefen.geasytools.webeditor.impl.client.component.events.UpdateMenuItemEvent;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;

public class MenuItem implements IMenuItem {
	
	private IQualifiedName qname;
	/**
	 * One manager per item, with the item as source, so registered handlers hear only this item's
	 * events and see it as their source.
	 */
	private HandlerManager handlerManager = new HandlerManager(this);
	private String label;
	private IMenuItemClickHandler clickHandler;
	private IMenuItemAction action;
	private IMenuItemGroup group;
	private IMenu subMenu;
	
		
	/**
	 * Leaves the label, name, handlers, action, group and submenu null; only the manager and the
	 * enabled flag start with values.
	 */
	public MenuItem() {
		
	}
	
	public MenuItem(String text) {
		this();
		this.label = text;
	}
	
	
	@Override
	public IQualifiedName getQualifiedName() {
		return qname;
	}
	
	@Override
	public void setQualifiedName(IQualifiedName qname) {
		this.qname = qname; 
	}
	
	
	
	@Override
	public void fireEvent(GwtEvent<?> event) {
		handlerManager.fireEvent(event);
	}

	/**
	 * One handler is registered under three separate types, because each event type reaches only
	 * the handlers registered under its own TYPE.
	 */
	@Override
	public void addHandler(IMenuItemHandler handler) {
		handlerManager.addHandler(ClickEvent.TYPE, handler);		
		handlerManager.addHandler(AddMenuItemEvent.TYPE, handler);		
		handlerManager.addHandler(UpdateMenuItemEvent.TYPE, handler);		
	} 
	
	
	@Override
	public String getText() {
		return label;
	}

	
	/**
	 * The label is stored before the event fires, so an update handler that calls getText sees the
	 * new text. With no handlers added, the label is only stored.
	 */
	@Override
	public void setText (String label) {
		this.label = label;
		this.fireEvent(new UpdateMenuItemEvent(this));
	}

	@Override
	public IMenuItemClickHandler getClickHandler() {
		return clickHandler;
	} 
		
	@Override
	public void setClickHandler(IMenuItemClickHandler clickHandler) {
		this.clickHandler = clickHandler;	
	}
	
	@Override
	public IMenu getSubMenu() {
		return subMenu;
	}
	
	@Override
	public void setSubMenu(IMenu menu) {
		subMenu = menu;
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


	/**
	 * Items start enabled. Changing the flag fires no event, so a view learns of it only by
	 * reading isEnable.
	 */
	private boolean enable = true;

	@Override
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	@Override
	public boolean isEnable() {
		return enable;
	}
}
