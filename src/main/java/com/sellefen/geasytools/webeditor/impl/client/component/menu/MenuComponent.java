/*
 * A menu component that keeps its buttons and relays menu events. Buttons go into a HashSet, so an
 * equal button is kept only once and the order of buttons is not defined. addHandler adds menu
 * event types on top of the component registration in the superclass.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.menu;

import com.sellefen.geasytools.webeditor.api.components.events.IMenuComponentHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuButtonItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuComponent;
import com.sellefen.geasytools.webeditor.impl.client.component.Component;
import com.sellefen.geasytools.webeditor.impl.client.component.events.AddMenuItemEvent;
import com.sellefen.geasytools.webeditor.impl.client.component.events.ClickEvent;
import com.sellefen.geasytools.webeditor.impl.client.component.events.UpdateMenuItemEvent;

import java.util.HashSet;

public abstract class MenuComponent extends Component implements IMenuComponent {
	
	private HashSet<IMenuButtonItem> menuButtons = new HashSet<IMenuButtonItem>();

	@Override
	public void addMenuButton(IMenuButtonItem button) {
		menuButtons.add(button);
	}

	/**
	 * Returns the live set, so changes a caller makes show up in this component.
	 */
	@Override
	public HashSet<IMenuButtonItem> getMenuButtons() {
		return menuButtons;
	}
	
	
	/**
	 * The handler goes into the inherited handlerManager under ClickEvent, AddMenuItemEvent and
	 * UpdateMenuItemEvent types. GWT delivers an event only to handlers of its own type, so a
	 * missing line here would silence that event for this handler.
	 */
	@Override
	public void addHandler(IMenuComponentHandler handler) {		
		super.addHandler(handler);
		handlerManager.addHandler(ClickEvent.TYPE, handler);
		handlerManager.addHandler(AddMenuItemEvent.TYPE, handler);		
		handlerManager.addHandler(UpdateMenuItemEvent.TYPE, handler);
	} 
}
