/*
 * Wires the editor's main menu. bindEvents places the menu component in the layout's menu slot and
 * attaches click handlers to its items, then registers three lazily built handlers on the event
 * bus for plugin, system-content and panel-change events. Each item does one of three things: it
 * pushes a history token, it fires a request event whose answer comes back through a callback, or
 * it fires a content event for the open panels. The welcome component is learned from the content
 * place holder's add events, so that listener must be on the bus before the welcome page is added.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.components.menu.IMainMenuComponent;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultPluginHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultSystemContentHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IMainMenuManager;
import com.sellefen.geasytools.webeditor.api.layout.IContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.layout.events.IPanelChangeEvent;
import com.sellefen.geasytools.webeditor.api.project.response.ISaveProjectInstanceResponseHandler;
import com.sellefen.geasytools.webeditor.api.project.response.IValidateActualProjectInstanceResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorErrorEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.mainmenu.DefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.mainmenu.DefaultPluginHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.mainmenu.DefaultSystemContentHandler;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.CopyEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.DeleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.PasteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.SelectAllEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.request.SaveProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.impl.client.project.request.ValidateActualProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.impl.client.request.RequestEvent;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.ProjectValidationException;
import com.google.gwt.user.client.History;

/**
 * Places the main menu, adds a New item per project type, the menus once the plugins are
 * registered, and wires the items to the places, requests and content events they start.
 */
public class MainMenuManager extends AbstractManager implements IMainMenuManager {

	/** History tokens of the open, import and export dialogs' presenters. */
	public static final String OPEN_PLACE = "OpenProject";
	public static final String IMPORT_PLACE = "ImportProject";
	public static final String EXPORT_PLACE = "ExportProject";

	/**
	 * Built on first use by its getter and reused, so the handler registered on the bus and the
	 * one returned to callers are one object.
	 */
	private IDefaultPluginHandler defaultPluginHandler;
	private IDefaultSystemContentHandler defaultSystemContentHandler;
	private IDefaultContentPanelPlaceHolderHandler defaultContentPanelPlaceHolderHandler;
	/**
	 * Shown again by the Welcome item; set once by the add listener below.
	 */
	private IComponent welcome;

	public MainMenuManager(IEditorFrontController controller) {
		super(controller);
	}

	@Override
	public void bindEvents() {
		initializeMenu();
		handleNewPlugin();
		handleContent();
		handlePanelChange();
	}

	public void initializeMenu() {
		IMainMenuComponent menu = getFrontController().getView().getMainMenuComponent();
		ILayout layout = getFrontController().getView().getDefaultLayout();
		layout.getMainMenuPlaceHolder().setComponent(menu);
		// Kept final so the Welcome item's anonymous click handler can use it.
		final IContentPanelPlaceHolder content = layout.getMainContentPanelPlaceHolder();
		// The Welcome tab is the first tab added that is not a project's; the item shows it again.
		getEventBus().addContentPanelPlaceHolderHandler(new IContentPanelPlaceHolderHandler() {
			public void onAddComponent(IAddComponentEvent event) {
				// The instanceof test skips project tabs, and the null test keeps the first match,
				// so a later non-project component does not replace it.
				if (welcome == null && !(event.getComponent() instanceof IContentPanelComponent)) {
					welcome = event.getComponent();
				}
			}

			public void onPanelChange(IPanelChangeEvent event) {
			}
		});
		menu.getWelcomeItem().setClickHandler(new IMenuItemClickHandler() {
			public void onClick() {
				// Before any welcome component has been added, clicking does nothing.
				if (welcome != null) {
					content.addComponent(welcome);
				}
			}
		});
		// These three items only add a history entry; the matching dialog is opened by whatever
		// listens for that token.
		menu.getOpenItem().setClickHandler(place(OPEN_PLACE));
		menu.getImportItem().setClickHandler(place(IMPORT_PLACE));
		menu.getExportItem().setClickHandler(place(EXPORT_PLACE));
		menu.getSaveItem().setClickHandler(new IMenuItemClickHandler() {
			public void onClick() {
				// The instance is null while no project panel is selected and is passed on as is;
				// the empty callback means the menu does nothing once the save answers.
				getEventBus().fireEvent(new RequestEvent(new SaveProjectInstanceRequest(
						getFrontController().getProjectManager().getActualProjectInstance()),
						new ISaveProjectInstanceResponseHandler() {
							public void receiveResponse(IProjectFile file) {
							}
						}));
			}
		});
		menu.getValidateProjectItem().setClickHandler(new IMenuItemClickHandler() {
			public void onClick() {
				// The request names no instance; which project it validates is left to its
				// handler.
				getEventBus().fireEvent(new RequestEvent(new ValidateActualProjectInstanceRequest(),
						new IValidateActualProjectInstanceResponseHandler() {
							public void receiveResponse(ProjectValidationException e) {
								// Both outcomes are reported as an editor error event titled
								// Validation: a null exception means no problem was found,
								// otherwise its message is shown.
								getEventBus().fireEvent(e == null
										? new EditorErrorEvent("Validation", "The project is valid.")
										: new EditorErrorEvent("Validation", e.getMessage()));
							}
						}));
			}
		});
		// The content events go to the user content handler of every open panel, which acts on
		// its own selection.
		menu.getCopyItem().setClickHandler(new IMenuItemClickHandler() {
			public void onClick() {
				getEventBus().fireEvent(new CopyEvent(null));
			}
		});
		menu.getPasteItem().setClickHandler(new IMenuItemClickHandler() {
			public void onClick() {
				getEventBus().fireEvent(new PasteEvent(null));
			}
		});
		menu.getDeleteItem().setClickHandler(new IMenuItemClickHandler() {
			public void onClick() {
				getEventBus().fireEvent(new DeleteEvent(null));
			}
		});
		menu.getSelectAllItem().setClickHandler(new IMenuItemClickHandler() {
			public void onClick() {
				getEventBus().fireEvent(new SelectAllEvent());
			}
		});
	}

	/**
	 * Builds a handler that adds the token as a new browser history entry, e.g. place(OPEN_PLACE)
	 * yields a click handler pushing "OpenProject".
	 */
	private IMenuItemClickHandler place(final String token) {
		return new IMenuItemClickHandler() {
			public void onClick() {
				History.newItem(token);
			}
		};
	}

	/**
	 * Each of these three methods registers again on every call; the getter supplies the same
	 * instance each time.
	 */
	public void handleNewPlugin() {
		getEventBus().addPluginManagerHandler(getDefaultPluginHandler());
	}

	public void handleContent() {
		getEventBus().addSystemContentHandler(getDefaultSystemContentHandler());
	}

	public void handlePanelChange() {
		getEventBus().addContentPanelPlaceHolderHandler(getDefaultContentPanelPlaceHolderHandler());
	}

	/**
	 * Built on the first call with this manager as its argument; later calls return that instance.
	 */
	public IDefaultPluginHandler getDefaultPluginHandler() {
		if (defaultPluginHandler == null) {
			defaultPluginHandler = new DefaultPluginHandler(this);
		}
		return defaultPluginHandler;
	}

	public IDefaultSystemContentHandler getDefaultSystemContentHandler() {
		if (defaultSystemContentHandler == null) {
			defaultSystemContentHandler = new DefaultSystemContentHandler(this);
		}
		return defaultSystemContentHandler;
	}

	public IDefaultContentPanelPlaceHolderHandler getDefaultContentPanelPlaceHolderHandler() {
		if (defaultContentPanelPlaceHolderHandler == null) {
			defaultContentPanelPlaceHolderHandler = new DefaultContentPanelPlaceHolderHandler(this);
		}
		return defaultContentPanelPlaceHolderHandler;
	}
}
