package com.sellefen.geasybpmneditor.bpmndiagram.events;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;

import java.util.LinkedHashSet;

/**
 * Defines the domain EndEvent.
 *
 */
public abstract class EndEvent extends Event {


	/**
	 * Create a EndEvent.
	 * @param pParent
	 * @param pName
	 */
	public EndEvent(DescriptiveProcessPanel pParent, String pName) {
		// Handlers are not set up here; each subclass shown attaches its own after this call.
		super(pParent, pName);
	}


	/**
	 * {@inheritDoc}
	 */
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		// No drag proxies are offered. Callers get null, not an empty set, unless a subclass
		// overrides this.
		return null;
	}


}
