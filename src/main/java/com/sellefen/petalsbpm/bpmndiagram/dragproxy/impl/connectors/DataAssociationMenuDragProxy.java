/*
 * Makes the data association proxy a 17 by 17 pixel menu entry with no nested entries. It stores
 * the element whose contextual menu shows it, without reading it, and reports width and height
 * from the rendered widget. Mouse-over listeners are attached to the widget's DOM element.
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

public class DataAssociationMenuDragProxy extends DataAssociationDragProxy
																	implements IHasMenuDragProxy {

	/**
	 * Empty after construction and never filled by this class.
	 */
	private LinkedHashSet<IHasMenuDragProxy> subDragProxies;
	private IHasDragProxyContextualMenu subject;
	
	public DataAssociationMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
		subDragProxies = new LinkedHashSet<>();

		setPixelSize(17, 17);
	}

	@Override
	public IHasDragProxyContextualMenu getContextualMenuSubject() {
		return subject;
	}

	/**
	 * Only stores the subject; unlike SequenceFlowMenuDragProxy, the nested entries do not change
	 * with it.
	 */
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

	/**
	 * Reads the rendered height, which is 0 while the widget is not attached, rather than the 17
	 * pixels set in the constructor.
	 */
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
