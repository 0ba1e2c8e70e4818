/*
 * Walks every element of a UI panel at construction time and passes each one that is an IConnector
 * to visitConnector, skipping all other elements.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Convenience class to allow uipanel and connector visitor
 * 
 * 
 *
 */
public abstract class UIPanelVisitor {
	
	/**
	 * visitConnector runs inside this constructor, before any subclass field initializers or
	 * subclass constructor body have run.
	 */
	public UIPanelVisitor(IUIPanel uipanel) {
		for (IUIElement uie : uipanel.getUIElements().values()){
			if (uie instanceof IConnector)
				visitConnector((IConnector) uie);
		}
	}
	
	protected abstract void visitConnector(IConnector uie);

}
