/*
 * Checks plugin registration in EditorRegistry: the plugin gets the controller's event bus, and
 * the bus announces the plugin and then completion. A ProjectType with equal values but a
 * different object still finds the plugin. The controller and the plugin are EasyMock mocks. The
 * controller returns the one real bus on every call, so the registry and the test handler share
 * it.
 */
package com.sellefen.geasytools.webeditor.impl.client.core;

import static org.easymock.EasyMock.createMock;
import static org.easymock.EasyMock.expect;
import static org.easymock.EasyMock.replay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginManagerHandler;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegistrationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorEventBus;
import com.sellefen.webeditor.impl.domain.project.ProjectType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * Plugin registration: each plugin gets the bus and is told of, the end is told last, and a
 * project type sent back by the server (another object) still finds its plugin.
 */
public class EditorRegistryTest {

	@Test
	public void testRegisterPluginsThenFindByTypeId() {
		final EditorEventBus bus = new EditorEventBus();
		IEditorFrontController controller = createMock(IEditorFrontController.class);
		expect(controller.getEventBus()).andReturn(bus).anyTimes();
		replay(controller);
		IProjectPlugin plugin = createMock(IProjectPlugin.class);
		// Records the expectation that setEventBus gets this bus. Once replayed, a call with
		// another bus fails the mock.
		plugin.setEventBus(bus);
		// anyTimes lets the registry ask for the project type any number of times.
		expect(plugin.getProjectType()).andReturn(new ProjectType("BPMNDesc", "Descriptive", "")).anyTimes();
		replay(plugin);
		final List<String> told = new ArrayList<String>();
		bus.addPluginManagerHandler(new IPluginManagerHandler() {
			public void onPluginRegistered(IPluginRegisteredEvent event) {
				told.add("registered");
			}

			public void onPluginRegistrationComplete(IPluginRegistrationCompleteEvent event) {
				told.add("complete");
			}
		});
		// The handler was added to the bus before this point, so both announcements are caught.
		EditorRegistry registry = new EditorRegistry(controller);
		HashSet<IPlugin> plugins = new HashSet<IPlugin>();
		plugins.add(plugin);
		registry.registerPlugins(plugins);

		// Exactly one registered event for the single plugin, then complete last.
		assertEquals("[registered, complete]", told.toString());
		// A new ProjectType with equal values, so the lookup has to match by value and not by
		// object identity.
		assertSame(plugin, registry.getProjectPlugin(new ProjectType("BPMNDesc", "Descriptive", "")));
		assertEquals(1, registry.getAvailableProjectsType().size());
	}
}
