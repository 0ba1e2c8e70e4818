/*
 * Abstract base for content panel components that adds native DOM click handling on top of
 * Component.
 */
package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;

public abstract class PanelComponent extends Component implements
		IContentPanelComponent {

	@Override
	public HandlerRegistration addClickHandler(ClickHandler ch) {
		// Registers the handler for DOM click events on this component; calling removeHandler on
		// the returned registration detaches it.
		return addDomHandler(ch, ClickEvent.getType());
	}
}
