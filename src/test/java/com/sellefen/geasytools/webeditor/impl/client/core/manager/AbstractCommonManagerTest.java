/*
 * Builds a shared EasyMock fixture for manager tests. A mocked front controller hands out a
 * service factory, the view, the registry, a component dispatcher, a download manager, a project
 * manager and a real EditorEventBus. The view, layout, main menu and project mocks each return the
 * mocks one level below them, so a manager built from the controller can walk from controller to
 * menu items and plugins. Each configured mock is switched to replay once its expectations are
 * recorded. The mocks left in record state (both placeholders, all menu items except newMenuItem,
 * the submenu, dispatcher, download manager and async service) let subclasses record their own
 * expectations and replay them before building the manager.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import static org.easymock.EasyMock.createMock;
import static org.easymock.EasyMock.expect;
import static org.easymock.EasyMock.isA;
import static org.easymock.EasyMock.replay;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.components.menu.IMainMenuComponent;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.core.IComponentDispatcher;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.IEditorRegistry;
import com.sellefen.geasytools.webeditor.api.core.IEditorView;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.core.manager.IDownloadManager;
import com.sellefen.geasytools.webeditor.api.core.manager.IProjectManager;
import com.sellefen.geasytools.webeditor.api.layout.IContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.sellefen.geasytools.webeditor.api.layout.IMainMenuPlaceHolder;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.INewProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.service.IServiceFactory;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorEventBus;
import com.sellefen.geasytools.webeditor.impl.client.service.project.IProjectServiceAsync;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

public abstract class AbstractCommonManagerTest {
	protected IEditorView editorView;
	protected IEditorFrontController frontController;
	protected IServiceFactory serviceFactory;
	protected IProjectServiceAsync serviceAsync;
	/**
	 * A list containing only the projectInstance mock, filled in setUp once that mock exists.
	 */
	protected List<IProjectInstance> openProjectInstanceRequestCallBack;
	protected ILayout layout;
	protected IContentPanelPlaceHolder contentPanelPlaceHolder;
	protected IProjectInstance projectInstance;
	protected IEditorRegistry editorRegistry;
	protected IProjectType projectType;
	protected IProjectPlugin projectPlugin;
	protected INewProjectConfigurationCompleteEvent newProjectConfigurationCompleteEvent;
	protected IContentPanelComponent contentPanelComponent;
	protected IComponentDispatcher componentDispatcher;
	protected IMainMenuPlaceHolder mainMenuPlaceHolder;
	protected IMainMenuComponent mainMenuComponent;
	protected IMenuItem openMenuItem;
	protected IMenuItem importMenuItem;
	protected IMenuItem exportMenuItem;
	protected IMenuItem newMenuItem;
	protected IMenuItem deleteMenuItem;
	protected IMenuItem saveMenuItem;
	protected IMenuItem copyMenuItem;
	protected IMenuItem pasteMenuItem;
	protected IMenuItem selectAllMenuItem;
	protected IMenuItem editProjectMenuItem;
	protected IMenuItem validateProjectMenuItem;
	protected IMenuItem welcomeMenuItem;
	protected IMenu newMenuItemSubMenu;
	/**
	 * A real EditorEventBus rather than a mock, so events a test fires reach the handlers the
	 * manager under test registered on it.
	 */
	protected IEditorEventBus editorEventBus;
	protected IDownloadManager downloadManager;
	protected IProjectManager projectManager;

	@Before
	public void setUp() {
		editorView = createMock(IEditorView.class);
		frontController = createMock(IEditorFrontController.class);
		serviceFactory = createMock(IServiceFactory.class);
		serviceAsync = createMock(IProjectServiceAsync.class);
		editorRegistry = createMock(IEditorRegistry.class);
		downloadManager = createMock(IDownloadManager.class);
		projectManager = createMock(IProjectManager.class);
		layout = createMock(ILayout.class);
		contentPanelPlaceHolder = createMock(IContentPanelPlaceHolder.class);
		mainMenuPlaceHolder = createMock(IMainMenuPlaceHolder.class);
		mainMenuComponent = createMock(IMainMenuComponent.class);
		contentPanelComponent = createMock(IContentPanelComponent.class);
		openMenuItem = createMock(IMenuItem.class);
		importMenuItem = createMock(IMenuItem.class);
		exportMenuItem = createMock(IMenuItem.class);
		newMenuItem = createMock(IMenuItem.class);
		deleteMenuItem = createMock(IMenuItem.class);
		saveMenuItem = createMock(IMenuItem.class);
		copyMenuItem = createMock(IMenuItem.class);
		pasteMenuItem = createMock(IMenuItem.class);
		selectAllMenuItem = createMock(IMenuItem.class);
		editProjectMenuItem = createMock(IMenuItem.class);
		validateProjectMenuItem = createMock(IMenuItem.class);
		welcomeMenuItem = createMock(IMenuItem.class);
		newMenuItemSubMenu = createMock(IMenu.class);
		projectType = createMock(IProjectType.class);
		projectInstance = createMock(IProjectInstance.class);
		projectPlugin = createMock(IProjectPlugin.class);
		componentDispatcher = createMock(IComponentDispatcher.class);
		newProjectConfigurationCompleteEvent = createMock(INewProjectConfigurationCompleteEvent.class);
		
		// The bus is built before the controller expectations because getEventBus must return this
		// same instance that tests later fire events on.
		editorEventBus = new EditorEventBus();
		openProjectInstanceRequestCallBack = new ArrayList<IProjectInstance>();
		openProjectInstanceRequestCallBack.add(projectInstance);
		// Expectations without anyTimes allow exactly one call; a second call to
		// getServiceFactory, getEventBus or the other single getters fails with an unexpected-call
		// error. Only getView may be called repeatedly.
		expect(frontController.getServiceFactory()).andReturn(serviceFactory);
		expect(frontController.getView()).andReturn(editorView).anyTimes();
		expect(frontController.getEventBus()).andReturn(editorEventBus);
		expect(frontController.getRegistry()).andReturn(editorRegistry);
		expect(frontController.getComponentDispatcher()).andReturn(componentDispatcher);
		expect(frontController.getDownloadManager()).andReturn(downloadManager);
		expect(frontController.getProjectManager()).andReturn(projectManager);
		// After replay the controller answers with the recorded values; without it every getter
		// would return null.
		replay(frontController);
		expect(serviceFactory.getProjectService()).andReturn(serviceAsync);
		replay(serviceFactory);
		// Both layout getters return the same layout mock, each at most once, so the manager sees
		// one layout whichever getter it uses.
		expect(editorView.getLayout()).andReturn(layout);
		expect(editorView.getDefaultLayout()).andReturn(layout);
		expect(editorView.getMainMenuComponent()).andReturn(mainMenuComponent).anyTimes();
		replay(editorView);
		// The content panel placeholder may be fetched any number of times, while the main menu
		// placeholder may be fetched only once.
		expect(layout.getMainContentPanelPlaceHolder()).andReturn(contentPanelPlaceHolder).anyTimes();
		expect(layout.getMainMenuPlaceHolder()).andReturn(mainMenuPlaceHolder);
		replay(layout);
		// The open and import items may be fetched once each; every other item getter allows
		// repeated calls.
		expect(mainMenuComponent.getOpenItem()).andReturn(openMenuItem);
		expect(mainMenuComponent.getImportItem()).andReturn(importMenuItem);
		expect(mainMenuComponent.getExportItem()).andReturn(exportMenuItem).anyTimes();
		expect(mainMenuComponent.getNewItem()).andReturn(newMenuItem).anyTimes();
		expect(mainMenuComponent.getDeleteItem()).andReturn(deleteMenuItem).anyTimes();
		expect(mainMenuComponent.getSaveItem()).andReturn(saveMenuItem).anyTimes();
		expect(mainMenuComponent.getCopyItem()).andReturn(copyMenuItem).anyTimes();
		expect(mainMenuComponent.getPasteItem()).andReturn(pasteMenuItem).anyTimes();
		expect(mainMenuComponent.getSelectAllItem()).andReturn(selectAllMenuItem).anyTimes();
		expect(mainMenuComponent.getEditProjectItem()).andReturn(editProjectMenuItem).anyTimes();
		expect(mainMenuComponent.getValidateProjectItem()).andReturn(validateProjectMenuItem).anyTimes();
		expect(mainMenuComponent.getWelcomeItem()).andReturn(welcomeMenuItem).anyTimes();
		replay(mainMenuComponent);
		// newMenuItem is replayed so its submenu is reachable, while the submenu itself stays in
		// record state for tests that expect addMenuItem on it.
		expect(newMenuItem.getSubMenu()).andReturn(newMenuItemSubMenu).anyTimes();
		replay(newMenuItem);
		expect(newProjectConfigurationCompleteEvent.getProjectInstance()).andReturn(projectInstance);
		replay(newProjectConfigurationCompleteEvent);
		// anyTimes keeps the name stable across repeated calls, since tests compare menu item text
		// with projectType.getName(), which yields "My Project Type".
		expect(projectType.getName()).andReturn("My Project Type").anyTimes();
		replay(projectType);
		expect(projectInstance.getName()).andReturn("pInstanceName").anyTimes();
		expect(projectInstance.getProjectType()).andReturn(projectType).anyTimes();
		replay(projectInstance);
		// This answer is returned only when the argument equals the projectInstance mock; any
		// other instance is an unexpected call.
		expect(projectPlugin.getContentPanelComponent(projectInstance)).andReturn(contentPanelComponent);
		expect(projectPlugin.getProjectType()).andReturn(projectType);
		replay(projectPlugin);
		// The registry resolves projectType to projectPlugin once, closing the loop with
		// projectPlugin.getProjectType above.
		expect(editorRegistry.getProjectPlugin(projectType)).andReturn(projectPlugin);
		replay(editorRegistry);
		expect(projectManager.getActualContentPanel()).andReturn(contentPanelComponent);
		replay(projectManager);
		// The manager may read the panel's project instance once and set a title once.
		expect(contentPanelComponent.getProjectInstance()).andReturn(projectInstance);
		// isA(String.class) accepts any non-null String as the title, so the exact text is not
		// checked.
		contentPanelComponent.setTitle(isA(String.class));
		replay(contentPanelComponent);
	}
}
