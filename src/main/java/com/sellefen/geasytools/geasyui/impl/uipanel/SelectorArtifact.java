/*
 * Absolute panel serving as the selector, exposing mouse-up events so a listener learns when the
 * mouse is released over it.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.ISelector;
import com.google.gwt.event.dom.client.HasMouseUpHandlers;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.AbsolutePanel;

/**
 * Default implementation for the selector artifact.
 * 
 */
public class SelectorArtifact extends AbsolutePanel implements ISelector,
		HasMouseUpHandlers {

	@Override
	public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
		// Sinks the browser mouseup event on this panel's element; the returned registration
		// removes the handler.
		return addDomHandler(handler, MouseUpEvent.getType());
	}

}
