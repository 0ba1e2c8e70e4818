package com.sellefen.geasytools.webeditor.api.components;

import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;
import com.google.gwt.event.shared.HasHandlers;

/**
 * A part of the editor's screen that a place holder shows: menus, toolbars, content panels and
 * the components that go with them.
 */
public interface IComponent extends HasHandlers {

	public void show();

	public void hide();

	public String getId();

	public IPlaceHolder getPlaceHolder();

	public void setPlaceHolder(IPlaceHolder placeHolder);

	public void addHandler(IComponentHandler handler);
}
