package com.sellefen.geasytools.webeditor.api.components;

import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolderPosition;

/**
 * Asks the dispatcher to put a component in the place holder at a position.
 */
public interface IComponentDispatcherCommand {

	public IComponent getComponent();

	public IPlaceHolderPosition getPosition();

	public void setReplaceMode(IReplaceMode replaceMode);

	public IReplaceMode getReplaceMode();
}
