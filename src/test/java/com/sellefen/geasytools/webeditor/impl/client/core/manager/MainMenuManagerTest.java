/*
 * Tests the main menu manager against the shared fixture. init records that the menu component
 * goes into its placeholder and captures the Welcome item's click handler, then builds the
 * manager. Each test fires an event on the real bus or invokes the captured handler, then verifies
 * the mock concerned.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import static org.easymock.EasyMock.capture;
import static org.easymock.EasyMock.createMock;
import static org.easymock.EasyMock.expectLastCall;
import static org.easymock.EasyMock.getCurrentArguments;
import static org.easymock.EasyMock.isA;
import static org.easymock.EasyMock.replay;
import static org.easymock.EasyMock.reset;
import static org.easymock.EasyMock.verify;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.AddComponentEvent;
import com.sellefen.geasytools.webeditor.impl.client.plugin.events.PluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.impl.client.plugin.events.PluginRegistrationCompleteEvent;

import junit.framework.Assert;

import org.easymock.Capture;
import org.easymock.IAnswer;
import org.junit.Before;
import org.junit.Test;

public class MainMenuManagerTest extends AbstractCommonManagerTest {
	private MainMenuManager mainMenuManager;
	/**
	 * Holds the handler the manager passes to welcomeMenuItem.setClickHandler, so a test can
	 * trigger a click directly.
	 */
	private Capture<IMenuItemClickHandler> welcomeClick = Capture.newInstance();
	
	@Before
	public void init() {
		// Order is important there.
		mainMenuPlaceHolder.setComponent(mainMenuComponent);
		replay(mainMenuPlaceHolder);
		welcomeMenuItem.setClickHandler(capture(welcomeClick));
		replay(welcomeMenuItem);
		// Built last so its setComponent and setClickHandler calls hit replayed mocks and are
		// checked and captured rather than recorded as expectations.
		mainMenuManager = new MainMenuManager(frontController);
	}

	@Test
	public void testMainMenuIsAddedToMainMenuPlaceHolder() {
		// Fails unless construction called setComponent with mainMenuComponent exactly once.
		verify(mainMenuPlaceHolder);
	}
	
	@Test
	public void testAddingAPluginAddsAFileMenuItem() {
		newMenuItemSubMenu.addMenuItem(isA(IMenuItem.class));
		// The answer checks, during the call itself, that the added item's text equals the project
		// type name.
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
		editorEventBus.fireEvent(new PluginRegisteredEvent(projectPlugin));
		verify(newMenuItemSubMenu);
	}
	
	@Test
	public void testWelcomeItemShowsTheWelcomeTabAgain() {
		IComponent welcome = createMock(IComponent.class);
		contentPanelPlaceHolder.addComponent(welcome);
		replay(contentPanelPlaceHolder);
		// A project tab, then the Welcome tab the editor starts with.
		editorEventBus.fireEvent(new AddComponentEvent(contentPanelComponent));
		editorEventBus.fireEvent(new AddComponentEvent(welcome));
		// Passes only if clicking re-adds the welcome component; adding the project tab instead
		// would be an unexpected call.
		welcomeClick.getValue().onClick();
		verify(contentPanelPlaceHolder);
	}

	@Test
	public void testPluginsRegistrationCompleteAddFileItemToMenu() {
		// reset drops the fixture's getter expectations, so only these four add-button calls, once
		// each, are allowed.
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
