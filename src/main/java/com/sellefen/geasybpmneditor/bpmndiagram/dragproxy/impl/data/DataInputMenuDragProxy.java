/*
 * Turns the inherited data input proxy into a 17 by 17 pixel menu entry that owns a set of nested
 * entries and remembers the element whose contextual menu shows it. The subject is only stored and
 * handed back, and nothing in this class reads it. Width and height reported to the menu come from
 * the rendered widget, and mouse-over listeners are attached as DOM handlers on the widget itself.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.data;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

/**
 * Menu proxy with no sub-entries. Its label, icons and element type are those of the data input
 * proxy it extends.
 */
public class DataInputMenuDragProxy extends DataInputDragProxy
																	implements IHasMenuDragProxy {

	/**
	 * Starts empty and nothing in this class adds to it, so the entry carries no nested entries
	 * unless a caller fills the set.
	 */
	private LinkedHashSet<IHasMenuDragProxy> subDragProxies;
	private IHasDragProxyContextualMenu subject;
	
	public DataInputMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
		subDragProxies = new LinkedHashSet<>();

		// Fixes the widget at 17 by 17 pixels; getWidth and getHeight report the rendered size
		// instead, which is 0 while the widget is not attached.
		setPixelSize(17, 17);
	}

	@Override
	public IHasDragProxyContextualMenu getContextualMenuSubject() {
		return subject;
	}

	@Override
	public void setContextualMenuSubject(IHasDragProxyContextualMenu subject) {
		this.subject = subject;
	}

	@Override
	public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler) {
	}

	/**
	 * Returns the set itself, not a copy, so changes a caller makes show up in later calls.
	 */
	@Override
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		return subDragProxies;
	}

	@Override
	public float getHeight() {
		return getOffsetHeight();
	}

	@Override
	public Direction getMenuDirection() {
		return null;
	}

	@Override
	public float getWidth() {
		return getOffsetWidth();
	}

	@Override
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}
	
}
