package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolderPosition;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;

/**
 * An abstract class which handles {@link ILayout}.
 */
public abstract class AbstractLayout extends Composite implements ILayout {

	/**
	 * The HashMap containing the {@link IPlaceHolder} and their related {@link IPlaceHolderPosition}.
	 */
	private HashMap<IPlaceHolderPosition, IPlaceHolder> placeHolders;

	/**
	 * The basic constructor of the class. Sets its HashMap and initializes the main widget.
	 */
	public AbstractLayout() {
		this.placeHolders = new HashMap<IPlaceHolderPosition, IPlaceHolder>();
		// The map is created first because getMainWidget, a subclass method, may call
		// addPlaceHolder. It runs before the subclass's own field initializers and constructor
		// body.
		initWidget(getMainWidget());
	}

	/**
	 * Registers a placeHolder at the given position.
	 *
	 * @param position the position of the placeHolder
	 * @param placeHolder the placeHolder to register
	 */
	public void addPlaceHolder(final IPlaceHolderPosition position,
			final IPlaceHolder placeHolder) {
		// There is one placeholder per position; a second put for the same position replaces the
		// first.
		this.placeHolders.put(position, placeHolder);
	}

	/**
	 * Gets all the registered placeHolders by position.
	 *
	 * @return the placeHolders map
	 */
	public HashMap<IPlaceHolderPosition, IPlaceHolder> getPlaceHolders() {
		// Returns the live map, not a copy.
		return placeHolders;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IPlaceHolder getPlaceHolderByPosition(
			final IPlaceHolderPosition position) {
		// Returns null for a position that was never registered.
		return this.placeHolders.get(position);
	}

	/**
	 * Gets the mainWidget of the layout. It can be composed of widgets.
	 *
	 * @return the Widget which is initialized at construction.
	 */
	public abstract Widget getMainWidget();

}
