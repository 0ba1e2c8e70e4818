/*
 * Makes the data output proxy a 17 by 17 pixel menu entry with no nested entries.
 * DataObjectMenuDragProxy nests one of these, shown small and unlabelled, under a data object
 * entry. The subject is stored without being read, and width and height come from the rendered
 * widget.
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

public class DataOutputMenuDragProxy extends DataOutputDragProxy
																	implements IHasMenuDragProxy {

	/**
	 * Empty after construction; if entries were added, their insertion order would set the
	 * iteration order and duplicates by equals would be dropped.
	 */
	private LinkedHashSet<IHasMenuDragProxy> subDragProxies;
	private IHasDragProxyContextualMenu subject;
	
	public DataOutputMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
		subDragProxies = new LinkedHashSet<>();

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

	@Override
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		return subDragProxies;
	}

	@Override
	public float getHeight() {
		return getOffsetHeight();
	}

	/**
	 * Gives no direction: callers receive null.
	 */
	@Override
	public Direction getMenuDirection() {
		return null;
	}

	@Override
	public float getWidth() {
		return getOffsetWidth();
	}

	/**
	 * Registers the handler on the widget's DOM element for mouse-over events; the returned
	 * registration removes it again.
	 */
	@Override
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}
	
}
