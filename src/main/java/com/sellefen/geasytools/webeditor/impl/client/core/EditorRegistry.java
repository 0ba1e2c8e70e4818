/*
 * Plugins are kept in a list in registration order. Components are kept in a map keyed by a
 * qualified name built from their id. Each content panel has a set of associated components.
 * registerPlugins hands every plugin the controller's event bus and fires the registration events
 * that the main-menu handlers build menus from.
 */
package com.sellefen.geasytools.webeditor.impl.client.core;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.IEditorRegistry;
import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.impl.client.component.QualifiedName;
import com.sellefen.geasytools.webeditor.impl.client.plugin.events.PluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.impl.client.plugin.events.PluginRegistrationCompleteEvent;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Knows the registered plugins, the components and the components that go with each content
 * panel.
 */
public class EditorRegistry implements IEditorRegistry {

	private IEditorFrontController controller;
	/**
	 * Filled only by registerPlugins, in the iteration order of the set it receives.
	 */
	private List<IPlugin> plugins = new ArrayList<IPlugin>();
	private HashMap<IQualifiedName, IComponent> components = new HashMap<IQualifiedName, IComponent>();
	/**
	 * Each value is the set the caller passed in, stored as is.
	 */
	private HashMap<IContentPanelComponent, HashSet<IComponent>> associatedComponents = new HashMap<IContentPanelComponent, HashSet<IComponent>>();

	public EditorRegistry(IEditorFrontController controller) {
		this.controller = controller;
	}

	/**
	 * Each project instance, also one sent by the server, carries its own type object, so the
	 * plugin is found by the type's id.
	 */
	public IProjectPlugin getProjectPlugin(IProjectType projectType) {
		// Scans in registration order and returns the first project plugin whose type id matches;
		// it returns null when none matches.
		for (IPlugin p : plugins) {
			if (p instanceof IProjectPlugin
					&& ((IProjectPlugin) p).getProjectType().getId().equals(projectType.getId())) {
				return (IProjectPlugin) p;
			}
		}
		return null;
	}

	/**
	 * Returns the map itself, so changes to it change the registry.
	 */
	public HashMap<IQualifiedName, IComponent> getRegisteredComponents() {
		return components;
	}

	public void registerComponent(IComponent component) {
		// The key comes from the component's id, so a later put with an equal key replaces the
		// earlier component.
		components.put(new QualifiedName(component.getId()), component);
	}

	public IComponent getComponentByQualifiedName(IQualifiedName qualifiedName) {
		// Matches on the string form of the name rather than by map lookup, so any IQualifiedName
		// with the same string finds the component.
		for (IQualifiedName q : components.keySet()) {
			if (q.getQualifiedName().equals(qualifiedName.getQualifiedName())) {
				return components.get(q);
			}
		}
		return null;
	}

	/**
	 * Hands each plugin the event bus and tells of it, then tells that all are registered.
	 */
	public void registerPlugins(HashSet<IPlugin> plugins) {
		for (IPlugin p : plugins) {
			this.plugins.add(p);
			// The bus is set before the event fires, so handlers reacting to the registration
			// already see a plugin with its bus.
			p.setEventBus(controller.getEventBus());
			controller.getEventBus().fireEvent(new PluginRegisteredEvent(p));
		}
		// Fires once, after the loop, even for an empty set; DefaultPluginHandler builds the menu
		// buttons on it.
		controller.getEventBus().fireEvent(new PluginRegistrationCompleteEvent());
	}

	public HashSet<IComponent> getAssociatedComponents(IContentPanelComponent contentPanel) {
		HashSet<IComponent> c = associatedComponents.get(contentPanel);
		// A panel with no entry gets a new empty set that is not stored, so adding to it does not
		// register anything.
		return c == null ? new HashSet<IComponent>() : c;
	}

	public void registerComponent(IContentPanelComponent contentPanel, HashSet<IComponent> associated) {
		// The panel is registered as a plain component too, so the lookup by qualified name finds
		// it.
		registerComponent(contentPanel);
		// A second call for the same panel replaces its set.
		associatedComponents.put(contentPanel, associated);
	}

	public List<IProjectType> getAvailableProjectsType() {
		// A new list on each call, one type per project plugin, in registration order.
		List<IProjectType> types = new ArrayList<IProjectType>();
		for (IPlugin p : plugins) {
			if (p instanceof IProjectPlugin) {
				types.add(((IProjectPlugin) p).getProjectType());
			}
		}
		return types;
	}

	public HashSet<IComponent> getAllContentPanelsComponents() {
		// A component associated with two panels appears once in the union.
		HashSet<IComponent> all = new HashSet<IComponent>();
		for (HashSet<IComponent> c : associatedComponents.values()) {
			all.addAll(c);
		}
		return all;
	}
}
