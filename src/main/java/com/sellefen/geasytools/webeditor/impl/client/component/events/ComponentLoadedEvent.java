/*
 * A GWT event with no payload that reports that a component has loaded. Dispatch calls onLoad on
 * each IComponentHandler that was registered under ComponentLoadedEvent.TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.events;

import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentLoadedEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ComponentLoadedEvent extends GwtEvent<IComponentHandler>  implements IComponentLoadedEvent{

	public static Type<IComponentHandler> TYPE = new Type<IComponentHandler>();

	
	@Override
	protected void dispatch(IComponentHandler handler) {
		handler.onLoad(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IComponentHandler> getAssociatedType() {
		return TYPE;
	}
	
}
