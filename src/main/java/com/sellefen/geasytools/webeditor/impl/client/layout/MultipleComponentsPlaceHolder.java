package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.layout.IMultipleComponentPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.events.IMultipleComponentPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.AddComponentEvent;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.ComponentHideEvent;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.ComponentShownEvent;

import java.util.HashSet;

/**
 * An implementation of the {@link IMultipleComponentPlaceHolder}, holding a set of
 * {@link IComponent}.
 */
public class MultipleComponentsPlaceHolder extends PlaceHolder implements
		IMultipleComponentPlaceHolder {

	/**
	 * The Set of all {@link IComponent} added to the placeHolder.
	 */
	private HashSet<IComponent> components;

	/**
	 * Creates the placeHolder with an empty set of components.
	 *
	 * @param maxComponents the maximum number of components (currently ignored)
	 */
	public MultipleComponentsPlaceHolder(final int maxComponents) {
			components = new HashSet<IComponent>();
	}

	/**
	 * Adds a component to the placeholder and fires an {@link AddComponentEvent}.
	 *
	 * @param component the {@link IComponent} to add to the placeHolder
	 */
	@Override
	public void addComponent(final IComponent component) {
		// A component already in the set is not added twice, but it is relinked to this
		// placeholder and another event fires. A null component enters the set before the next
		// line throws NullPointerException.
		this.components.add(component);
		component.setPlaceHolder(this);
		fireEvent(new AddComponentEvent(component));
	}

	/**
	 * Gets the Set of {@link IComponent} being part of the placeholder.
	 *
	 * @return the Set of components composing the placeHolder
	 */
	public HashSet<IComponent> getComponents() {
		// Returns the live set. Changes made through it fire no events and skip setPlaceHolder.
		return this.components;
	}

	/**
	 * Gets the maximum number of components; currently always 0, no limit being enforced.
	 *
	 * @return a basic Integer predefined as the maxComponentsNumber
	 */
	public int getMaxComponents() {
		return 0;
	}

	/**
	 * Shows all the components of the placeHolder.
	 */
	public void displayAllComponents() {
		// HashSet iteration order is unspecified, so components are shown in no particular order.
		for (final IComponent c : this.components) {
			c.show();
		}
	}

	/**
	 * Hides all the components of the placeHolder.
	 */
	public void hideAllComponents() {
		for (final IComponent c : this.components) {
			c.hide();
		}
	}

	/**
	 * Registers the handler for the add, hide and shown component events.
	 *
	 * @param handler the handler to connect to the placeHolder
	 */
	public void addHandler(final IMultipleComponentPlaceHolderHandler handler) {
		// Each call registers the handler again, and nothing here removes it.
		handlerManager.addHandler(AddComponentEvent.TYPE, handler);
		handlerManager.addHandler(ComponentHideEvent.TYPE, handler);
		handlerManager.addHandler(ComponentShownEvent.TYPE, handler);
	}

}
