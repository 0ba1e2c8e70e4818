/*
 * Describes one request to put a component at a placeholder position. The component and the
 * position are fixed when the object is built and are only read after that. The replace mode is
 * the one part that can change: a dispatcher may set it later through setReplaceMode.
 */
package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.api.components.IReplaceMode;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolderPosition;

public class ComponentDispatcherCommand implements IComponentDispatcherCommand {
		
	private IComponent component;
	private IPlaceHolderPosition position;
	
	public ComponentDispatcherCommand (IComponent component, IPlaceHolderPosition position) {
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

	
	/**
	 * The replace mode stays null until setReplaceMode is called, so a caller of getReplaceMode
	 * must allow for a command that has no mode set.
	 */
	private IReplaceMode replaceMode;
	
	@Override
	public void setReplaceMode (IReplaceMode replaceMode) {
		this.replaceMode = replaceMode;		
	}
	
	public IReplaceMode getReplaceMode() {
		return this.replaceMode;
	}
}
