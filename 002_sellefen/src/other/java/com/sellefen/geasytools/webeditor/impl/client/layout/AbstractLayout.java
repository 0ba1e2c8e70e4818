/*
 * Base for GWT layouts. The constructor wraps whatever widget the subclass returns from
 * getMainWidget. Place holders are kept in a map keyed by position, so adding a second place
 * holder at a taken position replaces the first.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolderPosition;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;

public abstract  class AbstractLayout extends Composite implements ILayout {
	
	private HashMap<IPlaceHolderPosition, IPlaceHolder> placeHolders = new HashMap<IPlaceHolderPosition, IPlaceHolder>();

	public AbstractLayout() {
		super();
		// getMainWidget runs during the superclass constructor, before subclass field
		// initialisers, so an implementation must not depend on its own fields.
		initWidget(getMainWidget());
	}

	public abstract  Widget getMainWidget();
	
	@Override
	public void addPlaceHolder(IPlaceHolderPosition position, IPlaceHolder placeHolder) {
		placeHolders.put(position, placeHolder);
	}

	@Override
	public HashMap<IPlaceHolderPosition, IPlaceHolder> getPlaceHolders() {
		return placeHolders;
	}

	@Override
	public IPlaceHolder getPlaceHolderByPosition(IPlaceHolderPosition position) {
		// Returns null when no place holder was added for the position.
		return placeHolders.get(position);
	}
	
}
