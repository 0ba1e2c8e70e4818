/*
 * Turns model changes and panel changes into update events fired on a diagram view. listen
 * attaches a handler to the view's editor model proxy, so that each setter call fires a diagram
 * view update. It also adds a panel handler: every addition or removal fires a view update too.
 * Each new element also gets a bounds handler and a model proxy handler, and both fire an element
 * update for that element. The view's editor model and every new panel element's editor model must
 * be IObservableProxy instances, and new panel elements must be diagram element views, or the
 * casts fail.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.impl.graphic.events.DiagramElementViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.impl.graphic.events.DiagramViewUpdateEvent;
import com.sellefen.geasytools.geasyui.api.core.events.IBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.core.events.IPositionChangeEvent;
import com.sellefen.geasytools.geasyui.api.core.events.ISizeChangeEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.IObservableProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IMethodCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.ISetterCalledEvent;

/**
 * Fire update events on the diagram view when the diagram model changes,
 * when UI elements are added or removed, and when the bounds of a new
 * UI element change
 *
 */
public class DiagramViewListener {

	
	/**
	 * The controller is not kept; the object holds no state, and all work is done by the handlers
	 * that listen registers.
	 */
	@SuppressWarnings({ "rawtypes" })
	public DiagramViewListener(DiagramController controller){
		
	}
	
	
	/**
	 * Every handler registered here captures diagramView, so all update events are fired on that
	 * view.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void listen(final IDiagramView diagramView) {
		
		IEditorModel diagramEditorModel = diagramView.getEditorModel();
		
		// The diagram's editor model must be an observable proxy for handlers to be attached.
		final IObservableProxy<IEditorModel> observableProxy = (IObservableProxy<IEditorModel>) diagramEditorModel;
		
		observableProxy.addHandler(new IObservableHandler(){

			
			@Override
			public void onSetterCalled(ISetterCalledEvent event) {
				// Each setter call on the diagram model fires one view update event.
				diagramView.fireEvent(new DiagramViewUpdateEvent());
				
			}

			// Calls to methods other than setters fire no event.
			@Override
			public void onMethodCalled(IMethodCalledEvent event) {
				
				
			}
			
		});
		
		
		diagramView.addUIPanelHandler(new IUIPanelHandler() {

			@Override
			public void onUnSelectUIElement(
					IUnselectedElementsEvent unselectedElementsEvent) {
				
			}

			@Override
			public void onSelectUIElement(
					ISelectedElementsEvent selectedElementsEvent) {
			}

			@Override
			public void onResizeRequest(IResizeRequestEvent event) {
				
			}

			@Override
			public void onRemoveUIElement(IRemoveUIElementEvent removeElementEvent) {
				// Removing an element fires a view update but no element update.
				diagramView.fireEvent(new DiagramViewUpdateEvent());
				
			}

			@Override
			public void onNewUIElement(INewUIElementEvent newElementEvent) {
				// The view update is fired before the new element's own handlers are attached.
				diagramView.fireEvent(new DiagramViewUpdateEvent());
				final IDiagramElementView newEl = (IDiagramElementView) newElementEvent.getNewElement();
				
				// Size and position changes of the new element each fire an element update for it.
				newEl.addBoundUpdateHandler(new IBoundsUpdateHandler() {
					
					@Override
					public void onSizeChange(ISizeChangeEvent event) {
						diagramView.fireEvent(new DiagramElementViewUpdateEvent(newEl));
						
					}
					
					@Override
					public void onPositionChange(IPositionChangeEvent event) {
						diagramView.fireEvent(new DiagramElementViewUpdateEvent(newEl));
						
					}
				});

				// This handler goes on the element's model proxy. Each setter call on the
				// element's model fires one element update for that element.
				final IObservableProxy<IEditorModel> elementProxy = (IObservableProxy<IEditorModel>) newEl.getEditorModel();
				elementProxy.addHandler(new IObservableHandler() {
					
					@Override
					public void onSetterCalled(ISetterCalledEvent event) {
						// Other method calls on the element's model fire nothing.
						diagramView.fireEvent(new DiagramElementViewUpdateEvent(newEl));
						
					}
					
					@Override
					public void onMethodCalled(IMethodCalledEvent event) {
						
					}
				});
			}

			
		});
		
		}

	}
