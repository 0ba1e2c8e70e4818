/*
 * Puts the view's toolbar component into the default layout's toolbar place holder and wires the
 * toolbar's delete button. A click fires a request event on the event bus asking for the current
 * project instance, and the response handler shows that instance's name in a browser alert.
 * bindEvents does nothing more than run the same setup as initialize.
 */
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

public class ToolbarManager extends AbstractManager implements IToolbarManager {

	public ToolbarManager(IEditorFrontController frontController) {
		super(frontController);
	}

	@Override
	public void initialize() {
		// Creation of toolbar
		IToolbarComponent tbc = getFrontController().getView().getToolbarComponent();

		getFrontController().getView().getDefaultLayout().getToolBarPlaceHolder().setComponent(tbc);

		// A new request and response handler are built inside onClick, so each click sends its own
		// request and gets its own reply.
		tbc.getDeleteBtn().setClickHandler(new IMenuItemClickHandler() {
			@Override
			public void onClick() {
				getEventBus().fireEvent(new RequestEvent(new GetActualProjectInstanceRequest(), new IGetActualProjectInstanceResponseHandler() {
					
					@Override
					public void receiveResponse(IProjectInstance result) {
						Window.alert("Actual project instance is:"+result.getName());
					}
				}));
				
			}
		});

	}

	@Override
	public void bindEvents() {
		initialize();
	}



}
