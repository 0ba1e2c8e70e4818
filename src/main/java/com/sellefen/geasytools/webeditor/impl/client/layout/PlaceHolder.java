package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolderPosition;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.AddComponentEvent;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Panel;

/**
 * A region of the layout: each component added to it is put on screen in its panel.
 */
public abstract class PlaceHolder extends Composite implements IPlaceHolder {

	/**
	 * The place holder's events go to the handlers registered here.
	 */
	protected HandlerManager handlerManager = new HandlerManager(this);

	/**
	 * The panel the components are put in.
	 */
	protected Panel panel = new Panel();
	private String name;
	private IPlaceHolderPosition position;

	public PlaceHolder() {
		panel.setBorder(false);
		initWidget(panel);
		// Fills its region of the layout unless given a size.
		setSize("100%", "100%");
		handlerManager.addHandler(AddComponentEvent.TYPE, new IPlaceHolderHandler() {
			public void onAddComponent(IAddComponentEvent event) {
				display(event.getComponent());
			}
		});
	}

	/**
	 * Puts the component's widget on screen.
	 */
	protected void display(IComponent component) {
		panel.add((Widget) component);
	}

	/**
	 * The widget's own (browser) events still reach the handlers the widget keeps.
	 */
	@Override
	public void fireEvent(GwtEvent<?> event) {
		handlerManager.fireEvent(event);
		super.fireEvent(event);
	}

	public void addHandler(IPlaceHolderHandler handler) {
		handlerManager.addHandler(AddComponentEvent.TYPE, handler);
	}

	@Override
	public String getTitle() {
		return panel.getTitle();
	}

	@Override
	public void setTitle(String title) {
		panel.setTitle(title);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWidth(int width) {
		panel.setWidth(width);
	}

	public void setHeight(int height) {
		panel.setHeight(height);
	}

	public IPlaceHolderPosition getPosition() {
		return position;
	}

	public void setPosition(IPlaceHolderPosition position) {
		this.position = position;
	}

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}
}
