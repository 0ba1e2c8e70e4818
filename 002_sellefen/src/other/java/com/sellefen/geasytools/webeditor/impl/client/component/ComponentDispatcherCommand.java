/*
 * Bundles a component with the layout position it should be placed at.
 * ComponentDispatcher.dispatch reads both values when it places the component.
 */
package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.api.components.IReplaceMode;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolderPosition;

public class ComponentDispatcherCommand implements IComponentDispatcherCommand {

	private IComponent component;
	private IPlaceHolderPosition position;
	/**
	 * The constructor does not set this field, so it stays null until setReplaceMode is called.
	 */
	private IReplaceMode replaceMode;
	
	public ComponentDispatcherCommand(IComponent component, IPlaceHolderPosition position) {
		this.component = component;
		this.position = position;
	}
	
	@Override
	public IComponent getComponent() {
		return this.component;
	}

	@Override
	public IPlaceHolderPosition getPosition() {
		return this.position;
	}

	@Override
	public void setReplaceMode(IReplaceMode mode) {
		this.replaceMode = mode;
	}

	@Override
	public IReplaceMode getReplaceMode() {
		return this.replaceMode;
	}
}
