package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.manager.IToolbarManager;
import com.sellefen.geasytools.webeditor.api.project.response.IGetActualProjectInstanceResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.project.request.GetActualProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.impl.client.request.RequestEvent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.user.client.Window;

/**
 * Sets up the toolbar while it is being built, because AbstractManager's constructor calls
 * bindEvents.
 */
public class ToolbarManager extends AbstractManager implements IToolbarManager{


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
		getFrontController().getView().getDefaultLayout().getToolBarPlaceHolder().setComponent(tbc);
		// The delete button requests the current project instance over the event bus and alerts
		// its name when the response handler receives it.
		tbc.getDeleteBtn().setClickHandler(new IMenuItemClickHandler() {	
			public void onClick() {
				getEventBus().fireEvent(new RequestEvent(new GetActualProjectInstanceRequest(), new IGetActualProjectInstanceResponseHandler() {	
					@Override
					public void receiveResponse(IProjectInstance response) {
						Window.alert("Actual project instance is:"+response.getName());
					}
				}));
			}
		});
	}

	@Override
	public void bindEvents() {
		// Runs during super(...), before the ToolbarManager constructor body.
		this.initialize();
	}

}
