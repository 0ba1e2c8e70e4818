package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.component.events.ComponentAfterDispatchEvent;
import com.sellefen.geasytools.webeditor.impl.client.component.events.ComponentLoadedEvent;
import com.sellefen.geasytools.webeditor.impl.client.component.events.ComponentUnloadEvent;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.user.client.ui.Composite;

/**
 * Base of the editor's components: a widget that tells its handlers of its events and knows the
 * place holder it is shown in.
 */
public abstract class Component extends Composite implements IComponent {

	/**
	 * The component's events go to the handlers registered here.
	 */
	protected HandlerManager handlerManager = new HandlerManager(this);

	private IPlaceHolder placeHolder;

	public void addHandler(IComponentHandler handler) {
		handlerManager.addHandler(ComponentLoadedEvent.TYPE, handler);
		handlerManager.addHandler(ComponentAfterDispatchEvent.TYPE, handler);
		handlerManager.addHandler(ComponentUnloadEvent.TYPE, handler);
	}

	/**
	 * The widget's own (browser) events still reach the handlers the widget keeps.
	 */
	@Override
	public void fireEvent(GwtEvent<?> event) {
		handlerManager.fireEvent(event);
		super.fireEvent(event);
	}

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	public IPlaceHolder getPlaceHolder() {
		return placeHolder;
	}

	public void setPlaceHolder(IPlaceHolder placeHolder) {
		this.placeHolder = placeHolder;
	}
}
