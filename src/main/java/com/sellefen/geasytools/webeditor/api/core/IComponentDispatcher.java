package com.sellefen.geasytools.webeditor.api.core;

import com.sellefen.geasytools.webeditor.api.components.IComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.layout.ILayout;

import java.util.List;

/**
 * The Dispatcher knows all Components and can perform operation on them. By
 * calling the IComponentDispatcher::dispatch method, a command is issued and
 * performed on the registered Components.
 */
public interface IComponentDispatcher {

	public void dispatch(IComponentDispatcherCommand command);

	/**
	 * Takes a content panel rather than a command; the panel's associated commands come from
	 * getAssociatedComponentsDispatcherCommands.
	 */
	public void dispatch(IContentPanelComponent contentPanel);

	public ILayout getLayout();

	public IEditorRegistry getRegistry();

	/**
	 * Batch overload that accepts, for example, the list a content panel returns from
	 * getAssociatedComponentsDispatcherCommands.
	 */
	public void dispatch(List<IComponentDispatcherCommand> listCommands);

	public void displayComponents(IContentPanelComponent contentPanel);

	public List<IContentPanelComponent> getOpenedContentPanelComponent();

}
