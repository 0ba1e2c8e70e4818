/*
 * Wires the editor's toolbar. It puts the view's toolbar component into the layout's toolbar slot
 * and gives the delete and validate items click handlers that post events on the event bus. It
 * then assigns each item a menu group and adds both to the toolbar. Last, it registers two cached
 * handlers on the event bus, one for system content and one for content panel place-holder
 * changes. initialize does all of this, and bindEvents calls initialize.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar.IDefaultSystemContentHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IToolbarManager;
import com.sellefen.geasytools.webeditor.api.project.response.IValidateActualProjectInstanceResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.component.menu.DefaultMenuItemActionCategories;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorErrorEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.toolbar.DefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.toolbar.DefaultSystemContentHandler;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.DeleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.request.ValidateActualProjectInstanceRequest;
import com.sellefen.webeditor.api.domain.project.ProjectValidationException;
import com.sellefen.geasytools.webeditor.impl.client.request.RequestEvent;

/**
 * Sets up the toolbar while it is being built, because AbstractManager's constructor calls
 * bindEvents.
 */
public class ToolbarManager extends AbstractManager implements IToolbarManager{

	/**
	 * Neither handler field has an initializer, so a handler created while the superclass
	 * constructor runs is not reset afterwards.
	 */
	private IDefaultSystemContentHandler defaultSystemContentHandler;
	private IDefaultContentPanelPlaceHolderHandler defaultContentPanelPlaceHolderHandler;



	/**
	 * Adds no setup of its own; all toolbar wiring happens through bindEvents.
	 */
	public ToolbarManager(IEditorFrontController _controller) {
		super(_controller);
		
	}

	/**
	 * Initialize the toolbar
	 *  
	 */
	public void initialize(){
		// The view and default layout must already exist on the front controller when this manager
		// is constructed.
		IToolbarComponent tbc=getFrontController().getView().getToolbarComponent();
		// The same component instance, tbc, is placed in the slot and then filled with buttons
		// below.
		getFrontController().getView().getDefaultLayout().getToolBarPlaceHolder().setComponent(tbc);
		// The delete button deletes the selection of the panel shown, as Edit > Delete does.
		tbc.getDeleteBtn().setClickHandler(new IMenuItemClickHandler() {	
			public void onClick() {
				getEventBus().fireEvent(new DeleteEvent(null));
			}
		});
		tbc.getValidateMenuItem().setClickHandler(new IMenuItemClickHandler() {
			public void onClick() {
				// The request travels inside a RequestEvent together with its response handler,
				// which receives null when the project passed validation.
				getEventBus().fireEvent(new RequestEvent(new ValidateActualProjectInstanceRequest(),
						new IValidateActualProjectInstanceResponseHandler() {
							public void receiveResponse(ProjectValidationException e) {
								// Both outcomes are reported under the title "Validation": a null
								// result shows the fixed success text, otherwise the exception's
								// message.
								getEventBus().fireEvent(new EditorErrorEvent("Validation",
										e == null ? "The project is valid." : e.getMessage()));
							}
						}));
			}
		});
		// Each item gets its menu group before addMenuButton adds it, and addBtns runs once after
		// both are added.
		tbc.getDeleteBtn().setGroup(DefaultMenuItemActionCategories.EDIT);
		tbc.getValidateMenuItem().setGroup(DefaultMenuItemActionCategories.PROJECT);
		tbc.addMenuButton(tbc.getDeleteBtn());
		tbc.addMenuButton(tbc.getValidateMenuItem());
		tbc.addBtns();
		// Handlers are registered only after the toolbar is filled; calling initialize again would
		// register the cached handlers a second time.
		handleContent();
		handlePanelChange();
	}

	public IDefaultSystemContentHandler getDefaultSystemContentHandler() {
		// Built once with this manager passed in, then reused by every later call.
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

	public void handlePanelChange() {
		// Each call passes the same cached handler instance to the event bus.
		getEventBus().addContentPanelPlaceHolderHandler(getDefaultContentPanelPlaceHolderHandler());
	}

	public void handleContent() {
		getEventBus().addSystemContentHandler(getDefaultSystemContentHandler());
	}

	@Override
	public void bindEvents() {
		// Runs during super(...), before the ToolbarManager constructor body.
		this.initialize();
	}

}
