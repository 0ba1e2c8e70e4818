/*
 * Builds a small data object menu entry that carries one nested data output entry. The nested
 * entry is created once in the constructor and never replaced by this class. The subject is stored
 * and returned unread, and width and height are read from the rendered widget.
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

public class DataObjectMenuDragProxy extends DataObjectDragProxy
																	implements IHasMenuDragProxy {

	private LinkedHashSet<IHasMenuDragProxy> subDragProxies;
	private IHasDragProxyContextualMenu subject;
	
	public DataObjectMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
		subDragProxies = new LinkedHashSet<>();
		// The nested entry shares this proxy's panel, which super has already set, and is shown
		// with the small icon and no label; LinkedHashSet keeps it first in iteration order.
		DataOutputMenuDragProxy domp = new DataOutputMenuDragProxy(getUIPanel());
		domp.setSmallIcon(true);
		domp.setLabelVisible(false);
		subDragProxies.add(domp);

		// Sized after the nested entry is added; the order does not matter, since the nested entry
		// has its own size.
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
	 * Returns the live set, so a caller adding or removing entries changes what this proxy reports
	 * next time.
	 */
	@Override
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		return subDragProxies;
	}

	@Override
	public float getHeight() {
		return getOffsetHeight();
	}

	/**
	 * Gives no direction: callers receive null and must pick a placement themselves.
	 */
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
