/*
 * Passed to IMultipleComponentPlaceHolderHandler.onComponentShown to name the component just
 * shown.
 */
package com.sellefen.geasytools.webeditor.api.layout.events;

import com.sellefen.geasytools.webeditor.api.components.IComponent;

/**
 * Carries the component concerned.
 */
public interface IComponentShowEvent {

	public IComponent getComponent();
}
