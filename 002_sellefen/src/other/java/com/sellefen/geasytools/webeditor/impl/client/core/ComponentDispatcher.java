/*
 * Places components into the editor layout, fetching the layout and the registry from the front
 * controller on each call. For a content panel, it records the panel's associated components in
 * the registry and adds the panel to the main content placeholder. It then places each associated
 * component at its command's position and shows them. displayComponents reads that registry record
 * back, so it can show a panel's components again later.
 */
package com.sellefen.geasytools.webeditor.impl.client.core;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.IComponentDispatcher;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.IEditorRegistry;
import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.sellefen.geasytools.webeditor.api.layout.IMultipleComponentPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;

import java.util.HashSet;
import java.util.List;

public class ComponentDispatcher implements IComponentDispatcher {

	private IEditorFrontController controller;
	
	public ComponentDispatcher(IEditorFrontController controller) {
		this.controller = controller;
	}

	@Override
	public void dispatch(IComponentDispatcherCommand command) {
		// Only multi-component placeholders accept components. A command whose position resolves
		// to any other placeholder, or to null, is skipped without error.
		IPlaceHolder placeHolder = this.getLayout().getPlaceHolderByPosition(command.getPosition());
		if (placeHolder instanceof IMultipleComponentPlaceHolder) {
			((IMultipleComponentPlaceHolder)placeHolder).addComponent(command.getComponent());
		}
	}
	
	@Override
	public void dispatch(List<IComponentDispatcherCommand> results) {
		// Commands are applied one by one in list order; an empty list changes nothing.
		for (IComponentDispatcherCommand c : results) {
			dispatch(c);
		}
	}
	
	@Override
	public ILayout getLayout() {
		return this.controller.getView().getLayout();
	}

	@Override
	public IEditorRegistry getRegistry() {
		return this.controller.getRegistry();
	}

	@Override
	public void dispatch(IContentPanelComponent component) {
		// The set drops duplicate components, so the registry stores each associated component
		// once.
		HashSet<IComponent> components = new HashSet<IComponent>();
		for (IComponentDispatcherCommand c : component.getAssociatedComponentsDispatcherCommands()) {
			components.add(c.getComponent());
		}
		// Registration must come before displayComponents below, because that method reads the
		// associated set back from the registry.
		this.controller.getRegistry().registerComponent(component, components);
		this.controller.getView().getLayout().getMainContentPanelPlaceHolder().addComponent(component);
		// The components are placed only after the panel itself is in the main content
		// placeholder.
		dispatch(component.getAssociatedComponentsDispatcherCommands());
		displayComponents(component);
	}

	@Override
	public void displayComponents(IContentPanelComponent component) {
		HashSet<IComponent> components = this.controller.getRegistry().getAssociatedComponents(component);
		
		for (IComponent c : components) {
			// For each associated component, everything in its placeholder is hidden and then only
			// that component is shown. If two associated components share a placeholder, the one
			// iterated last stays visible, and HashSet order decides which one that is.
			if (c.getPlaceHolder() instanceof IMultipleComponentPlaceHolder) {
				IMultipleComponentPlaceHolder mp = (IMultipleComponentPlaceHolder)c.getPlaceHolder();
				mp.hideAllComponents();
				c.show();
			}
		}
	}
}
