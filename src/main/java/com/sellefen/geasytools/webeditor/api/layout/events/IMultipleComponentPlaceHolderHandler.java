package com.sellefen.geasytools.webeditor.api.layout.events;

/**
 * Told when a component of a place holder with several components is shown or hidden.
 */
public interface IMultipleComponentPlaceHolderHandler extends IPlaceHolderHandler {

	public void onComponentShown(IComponentShowEvent event);

	public void onComponentHidden(IComponentHideEvent event);
}
