package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import static org.easymock.EasyMock.expectLastCall;
import static org.easymock.EasyMock.getCurrentArguments;
import static org.easymock.EasyMock.isA;
import static org.easymock.EasyMock.replay;
import static org.easymock.EasyMock.reset;
import static org.easymock.EasyMock.verify;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.impl.client.plugin.events.PluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.impl.client.plugin.events.PluginRegistrationCompleteEvent;

import junit.framework.Assert;

import org.easymock.IAnswer;
import org.junit.Before;
import org.junit.Test;

/**
 * Checks that MainMenuManager places its menu and reacts to plugin registration events.
 */
public class MainMenuManagerTest extends AbstractCommonManagerTest {
	private MainMenuManager mainMenuManager;
	
	@Before
	public void init() {
		// Order is important there.
		mainMenuPlaceHolder.setComponent(mainMenuComponent);
		// The expectation must be replayed before construction, or the constructor's setComponent
		// call would just be recorded and never checked.
		replay(mainMenuPlaceHolder);
		mainMenuManager = new MainMenuManager(frontController);
	}

	@Test
	public void testMainMenuIsAddedToMainMenuPlaceHolder() {
		// Passes only if the constructor called setComponent with mainMenuComponent.
		verify(mainMenuPlaceHolder);
	}
	
	@Test
	public void testAddingAPluginAddsAFileMenuItem() {
		newMenuItemSubMenu.addMenuItem(isA(IMenuItem.class));
		// The answer checks the text of the item the manager built, here "My Project Type".
		expectLastCall().andAnswer(new IAnswer<Object>() {

			@Override
			public Object answer() throws Throwable {
				Object[] arguments = getCurrentArguments();
				IMenuItem menuItem = (IMenuItem) arguments[0];
				Assert.assertEquals(projectType.getName(), menuItem.getText());
				return null;
			}
			
		});
		replay(newMenuItemSubMenu);
		// Relies on the manager having subscribed to the shared bus when it was constructed.
		editorEventBus.fireEvent(new PluginRegisteredEvent(projectPlugin));
		verify(newMenuItemSubMenu);
	}
	
	@Test
	public void testPluginsRegistrationCompleteAddFileItemToMenu() {
		// reset drops the expectations from setUp, so only the four button calls below are
		// allowed, each once, and any getter call now fails.
		reset(mainMenuComponent);
		mainMenuComponent.addFileButton();
		mainMenuComponent.addEditButton();
		mainMenuComponent.addProjectButton();
		mainMenuComponent.addHelpButton();
		replay(mainMenuComponent);
		editorEventBus.fireEvent(new PluginRegistrationCompleteEvent());
		verify(mainMenuComponent);
	}
	
}
