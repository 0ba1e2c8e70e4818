/*
 * Makes the message flow proxy a 17 by 17 pixel menu entry with no nested entries.
 * SequenceFlowMenuDragProxy creates one of these, with the small icon and no label, each time its
 * subject is set. The subject stored here is returned but not read, and sizes come from the
 * rendered widget.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.connectors;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

public class MessageFlowMenuDragProxy extends MessageFlowDragProxy
																	implements IHasMenuDragProxy {

	/**
	 * Empty after construction and never filled by this class.
	 */
	private LinkedHashSet<IHasMenuDragProxy> subDragProxies;
	private IHasDragProxyContextualMenu subject;
	
	public MessageFlowMenuDragProxy(IUIPanel uipanel) {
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

	/**
	 * Returns the live set rather than a copy.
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

	/**
	 * Reads the rendered width, which is 0 before the widget is attached.
	 */
	@Override
	public float getWidth() {
		return getOffsetWidth();
	}

	@Override
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}
	
}
