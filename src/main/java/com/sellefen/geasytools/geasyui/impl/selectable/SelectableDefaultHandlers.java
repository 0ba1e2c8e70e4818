package com.sellefen.geasytools.geasyui.impl.selectable;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectableDefaultHandlers;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;

import java.util.HashMap;

/**
 * The Class SelectableDefaultHandlers.
 */
public class SelectableDefaultHandlers implements ISelectableDefaultHandlers {
	
	/** The selectable. */
	private ISelectable selectable;
	
	/** The mouse down handler. */
	private MouseDownHandler mouseDownHandler;
	
	/** The mouse up handler. */
	private MouseUpHandler mouseUpHandler;


	/**
	 * Instantiates a new selectable default handlers.
	 *
	 * @param selectable the selectable
	 */
	public SelectableDefaultHandlers(ISelectable selectable) {
		this.selectable = selectable;
		// This attaches the click handler right away, while the mouse handlers wait for
		// attachDefaultHandlers.
		createListeners();
	}

	/**
	 * Creates the listeners.
	 */
	private void createListeners() {
		mouseDownHandler = new MouseDownHandler() {

			public void onMouseDown(MouseDownEvent event) {
				//The event should not propagate to the underlying UIPanel
				event.stopPropagation();

				// A fresh map holding only this element, keyed by its id, so a mouse down replaces
				// any earlier selection.
				HashMap<String, ISelectable> selectedElements = new HashMap<String, ISelectable>();
				selectedElements.put(selectable.getId(), selectable);
				selectable.getUIPanel().setSelectedElements(selectedElements);
			}
		};

		mouseUpHandler = new MouseUpHandler() {

			public void onMouseUp(MouseUpEvent event) {
				

			}
		};
		// This is registered once per instance in the constructor, independent of
		// attachDefaultHandlers.
		selectable.addClickHandler(new ClickHandler() {

			public void onClick(ClickEvent event) {
				// Event should not propagate to the underlying uiPanel
				event.stopPropagation();
			}
		});

	}

	public void attachDefaultHandlers() {
		// Each call adds another registration of the same handler instances.
		selectable.addMouseDownHandler(mouseDownHandler);
		selectable.addMouseUpHandler(mouseUpHandler);
	}

	public IUIElement getUIElement() {
		return selectable;
	}
	
	/**
	 * The same instance attached by attachDefaultHandlers, so callers can reuse it.
	 */
	public MouseDownHandler getDefaultMouseDownHandler() {
		return mouseDownHandler;
	}

}
